/*
 * Declares two no-argument accessors returning Object and AlertController$AlertParams$4.
 */
package o;

interface onKeyUp {
    Object asInterface();
    
    AlertController$AlertParams$4 onTransact();
}
