/*
 * Static entry points that first check each argument is non-null, naming it in the check. They
 * then forward to applyToWidget.asInterface_2 to turn a setWavePeriod into a
 * parseMotionProperties, with or without a type substitution.
 */
package o;

public final class getColorValue {
	public static final parseMotionProperties asBinder(setWavePeriod receiver, setKeyPosition kotlinTypeRefiner) {
		displayHash.cancel(receiver, "<this>");
		displayHash.cancel(kotlinTypeRefiner, "kotlinTypeRefiner");
		return applyToWidget.asInterface_2.onTransact(receiver, kotlinTypeRefiner);
	}

	public static final parseMotionProperties asInterface(setWavePeriod receiver, Transition$$ExternalSyntheticLambda7 typeSubstitution, setKeyPosition kotlinTypeRefiner) {
		displayHash.cancel(receiver, "<this>");
		displayHash.cancel(typeSubstitution, "typeSubstitution");
		displayHash.cancel(kotlinTypeRefiner, "kotlinTypeRefiner");
		return applyToWidget.asInterface_2.asInterface(receiver, typeSubstitution, kotlinTypeRefiner);
	}
}
