/*
 * Runnable that reads a string extra from the captured Intent and, when it is non-empty, passes it
 * with the outer manager to XmppConnectionManager.access$1000. The extra's key comes from
 * decodeShuffled, which shifts each encoded char by base minus shiftKey, then can rotate the chars
 * left and reverse them, in that order.
 */
package net.dalnevex.client.android.managers;

import android.content.Intent;
import android.text.TextUtils;

class XmppConnectionManager$4$4 implements Runnable { final XmppConnectionManager$4 owner;

  
  final Intent intent; 
  private static int tempState = 0;  private static int shiftKey = 191; 
  private static int cursorState = 1;
  
   
    XmppConnectionManager$4$4(XmppConnectionManager$4 owner, Intent intent) {
  	 
    this.owner = owner;
         
    this.intent = intent;
         
   	}
         
    @Override
    public void run()
       {
        int cursorStateT = cursorState + 67;
      
        tempState = cursorStateT % 128;
      
       int dd = cursorStateT % 2;
      
       String extraValue = this.intent.getStringExtra(decodeShuffled(298,17, 
      
       new char[]{}, true, 8).intern());
       
       // TextUtils.isEmpty is true for null and for an empty string, so a missing extra and an
       // empty one both take case 33 and nothing is passed on.
       switch (!TextUtils.isEmpty(extraValue)  ? 36 : 33)
         {
        case 33: 
		 break;
        case 36: 
        
        XmppConnectionManager.access$1000(this.owner.this$0, extraValue);
         
        int f36 = cursorState + 31;
         
        tempState = f36 % 128;
        
        int pp = f36 % 2;
        break;
         }
    }
   
    private static String decodeShuffled(int base, int length, char[] encoded, boolean reverse, int rotation)
    {
       int cursorStateT = tempState + 75;
      
       cursorState = cursorStateT % 128;
      
       int dd = cursorStateT % 2;
      
       char[] decoded = new char[length];

       int j = 0;
       while (j < length)
       {
          int step = tempState + 7;
          cursorState = step % 128;
          int gg = step % 2;

          // Char arithmetic wraps modulo 65536, and the net shift per char is base minus shiftKey,
          // which is 107 for the call made in run.
          decoded[j] = (char) (encoded[j] + base);
          decoded[j] -= shiftKey;
          j++;

          int prov = tempState + 23;
          cursorState = prov % 128;
          int l = prov % 2;
       }

       // Rotate the decoded characters left by the given amount
       if (rotation > 0)
       {
          // The copy is needed because both arraycopy calls must read the unrotated order; with
          // length 5 and rotation 2, ABCDE becomes CDEAB. A rotation larger than length makes dif
          // negative and arraycopy throws.
          char[] copy = new char[length];
          System.arraycopy(decoded, 0, copy, 0, length);
          int dif = length - rotation;
          System.arraycopy(copy, 0, decoded, dif, rotation);
          System.arraycopy(copy, rotation, decoded, 0, dif);
       }

       char[] result;
       if (reverse)
       {
          // Reversal runs after rotation, so ABCDE with rotation 2 and reverse set gives BAEDC.
          result = new char[length];
          for (int r = 0; r < length; r++)
          {
             result[r] = decoded[length - r - 1];
          }
       }
       else
       {
          result = decoded;
       }

       return new String(result);
    } 
 
   }
