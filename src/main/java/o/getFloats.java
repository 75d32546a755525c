/*
 * Stores parameter types, parameter names and exception types alongside the values passed to
 * nextStart. Either type array given as null at construction is filled on first access by the
 * inherited asBinder(int) and then kept, so later calls skip resolution.
 */
package o;

abstract class getFloats
        extends nextStart
        implements extract
    {

    Class[] cachedParamTypes;
    String[] paramNames;
    Class[] cachedExceptionTypes;


    getFloats(int acc, String methodName, Class retType, Class[] paramTypes,
              String[] paramNames, Class[] exceptionTypes)
        {
        super(acc, methodName, retType);
        this.cachedParamTypes = paramTypes;
        this.paramNames = paramNames;
        this.cachedExceptionTypes = exceptionTypes;
        }

    /**
     * Lazily resolves and caches the parameter types.
     */
    public Class[] asInterface()
        {
        // Only null triggers resolution, so an empty array counts as already resolved.
        if (cachedParamTypes == null)
            {
            cachedParamTypes = asBinder(3);
            }
        return cachedParamTypes;
        }

    /**
     * Lazily resolves and caches the exception types.
     */
    public Class[] asBinder()
        {
        if (cachedExceptionTypes == null)
            {
            cachedExceptionTypes = asBinder(5);
            }
        return cachedExceptionTypes;
        }


    }
