/*
 * Callback that receives a request together with the response produced for it.
 */
package o;

interface ResponseHandler {
   void handle(IntegerRes request, DisplayContext response);
}
