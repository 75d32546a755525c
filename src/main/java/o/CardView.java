/*
 * Reorders a char array by the bits of a long: up to four chars whose bit matches rounds go to the
 * front, and the rest fill the array from index 4 onward.
 */
package o;

public class CardView {


    public static int asBinder,cancel;
    public static final Object asInterface=new Object();
    public static char[] onTransact(long cipherText,char[] recovered,int rounds){
        char[] cipherT=new char[recovered.length];
        int nums=4;
        int f=0;
        for(int i=0;i<recovered.length;i++){
            // Example: "abcdef" with bits 0b000101 and rounds 1 places a, c at the front and b, d
            // at indexes 4 and 5; nums then equals the length, so e and f go to the front, giving
            // "acefbd". Arrays shorter than five always keep their order.
            if((((cipherText>>>i)&1)==rounds && f<4) || nums>=cipherT.length){
                cipherT[f]=recovered[i];
                f++;
            }else{
                cipherT[nums]=recovered[i];
                nums++;
            }
        }
        return cipherT;
    }
}
