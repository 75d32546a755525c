/*
 * Stanza listener that logs the id of each received stanza and hands the stanza to
 * ThreadPoolManager as an XmppConnectionManager$6$1 task, which does the database and API work.
 * The log tag and message come from decodeChars, which turns entries of a byte, char or int array,
 * read from last to first, into indices into asciiSymbols and subtracts asciiShift from each
 * symbol. The static flags useByteKey and useCharKey pick which of the three arrays is read.
 */
package net.dalnevex.client.android.managers;

import net.dalnevex.client.android.utils.LogUtil;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

class XmppConnectionManager$6
  implements StanzaListener
{
  XmppConnectionManager$6(XmppConnectionManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void processStanza(Stanza stanza)
  {
   
    LogUtil.logD(decodeChars(127,       new byte[]{}, null, null).intern(),  
                 decodeChars(127,       new byte[]{}, null,     null).intern()
                 + stanza.getStanzaId());
    // The task receives this listener as its owner, which is how it reaches manager.
    ThreadPoolManager.getInstance().execute(new XmppConnectionManager$6$1(this, stanza));

    int n = stateCounter + 95;
    stateIndex = n % 128;
    if (n % 2 != 0)
    {
      return;
    }
    int length = ((Object[]) null).length;
  }
  
  
  private static String decodeChars(int offset, byte[] bytes, int[] ints, char[] chars)
  {
 
    int n = stateCounter + 97;
    stateIndex = n % 128;
    int k = n % 2;
    char[] arrayOfChar = asciiSymbols;
    int asciiShiftIndex = asciiShift;
    int j = 0;

    // useByteKey is tested first, so with both flags true as initialised the byte path runs and
    // the null int and char arrays passed by processStanza are not touched.
    if (useByteKey)
    {
      n = stateIndex + 93;
      stateCounter = n % 128;
      k = n % 2;
      int length = bytes.length;
      char[] decoded = new char[length];
      
      for (; j < length; j++)
      {
        // Output j uses bytes[length - 1 - j], so order is reversed; the signed byte plus offset
        // is the asciiSymbols index. Bytes {3, 5} with offset 127 read indices 132 then 130.
        decoded[j] = (char) (arrayOfChar[bytes[length - 1 - j] + offset] - asciiShiftIndex);
      }
      return new String(decoded);
    }

    if (useCharKey)
    {
      n = stateCounter + 63;
      stateIndex = n % 128;
      k = n % 2;
      int length = chars.length;
      char[] decoded = new char[length];
      
      while (j < length)
      {
        // Unlike the byte path, offset is subtracted from each char to form the index.
        decoded[j] = (char) (arrayOfChar[chars[length - 1 - j] - offset] - asciiShiftIndex);
        j++;
        n = stateCounter + 49;
        stateIndex = n % 128;
        k = n % 2;
      }
      return new String(decoded);
    }

    int length = ints.length;
    char[] decoded = new char[length];
      
    while (j < length)
    {
      n = stateCounter + 83;
      stateIndex = n % 128;
      k = n % 2;
      // Same reversed indexing as the char path, with offset subtracted from each int.
      decoded[j] = (char) (arrayOfChar[ints[length - 1 - j] - offset] - asciiShiftIndex);
      j++;
      n = stateCounter + 15;
      stateIndex = n % 128;
      k = n % 2;
    }
    return new String(decoded); 
         
  }
  
  private static int stateCounter;
  private static int stateIndex = 1;
  /**
   * Symbol table indexed by every decodeChars path; each looked-up symbol is lowered by
   * asciiShift.
   */
  private static char[] asciiSymbols = {};
  private static int asciiShift = 112;
  private static boolean useByteKey = true;
  private static boolean useCharKey = true;
  final XmppConnectionManager manager;
  
}
