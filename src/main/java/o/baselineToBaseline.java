package o;

/**
 * Common super-interface of the member-less obfuscated interfaces addIfNotNull, logStack,
 * getArray, getFloatOrNaN, CLContainer and loge; nothing calls a member of it, so it declares none.
 */
public interface baselineToBaseline {
}
