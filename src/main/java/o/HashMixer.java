package o;

public final class HashMixer {
   // Scrambles the bits of a hash code using the MurmurHash3 constants
   public static int mix(int value) {
      return (int)(Integer.rotateLeft((int)(value * -862048943L), 15) * 461845907L);
   }
}
