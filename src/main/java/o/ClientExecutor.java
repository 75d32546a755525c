/*
 * Declares an executor that takes a class and a callback accepting that class's type or a
 * supertype.
 */
package o;

public interface ClientExecutor {
    <T> void execute(Class<T> cls, setAuthenticationResult<? super T> setauthenticationresult);
}
