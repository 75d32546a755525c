package o;

/**
 * The dispatcher that getNextChainMember resumes its listener on; the code calls none of its members.
 */
public class getLastMatchConstraintWidget {
}
