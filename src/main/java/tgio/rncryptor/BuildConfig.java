package tgio.rncryptor;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import o.getContentPaddingBottom;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  private static int position;
  public static final int VERSION_CODE = 9;
  private static byte[] byteTable;
  private static int offset;
  private static int base;
  private static int counter = 1;
  private static short[] shortTable;
  public static final String VERSION_NAME;
  public static final String FLAVOR;
  public static final String BUILD_TYPE;
  public static final String APPLICATION_ID;
  private static int state;

  static {
	  initTables();
	  VERSION_NAME = decode(66648998 - Color.green(0), -4 - Color.argb(0, 0, 0, 0),
			  (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
			  (ViewConfiguration.getScrollDefaultDelay() >> 16) + 290618692, (short) Gravity.getAbsoluteGravity(0, 0))
			  .intern();
	  FLAVOR = "";
	  int firstChar = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 66649064;
	  int lengthOffset = -4 - View.MeasureSpec.makeMeasureSpec(0, 0);
	  long cpuTime = android.os.Process.getElapsedCpuTime();
	  BUILD_TYPE = decode(firstChar, lengthOffset, (byte) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
			  Gravity.getAbsoluteGravity(0, 0) + 290618697, (short) TextUtils.getTrimmedLength("")).intern();
	  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
	  APPLICATION_ID = decode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 66649066,
			  -5 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) (-1 - android.os.Process.getGidForName("")),
			  290618704 - Drawable.resolveOpacity(0, 0), (short) (ViewConfiguration.getKeyRepeatDelay() >> 16))
			  .intern();
	  int next = counter + 55;
	  state = next % 128;
	  int parity = next % 2;
  }

	// Rebuilds a string from the encoded table, each character relative to the previous one.
	private static String decode(int i1, int i2, byte j3, int j4, short j5)
	{
		synchronized (getContentPaddingBottom.cancelAll)
		{
			StringBuilder localStringBuilder = new StringBuilder();
			int i = offset + i2;
			int j = i == -1 ? 1 : 0;
			if (j != 0)
				if (byteTable != null)
					i = (byte) (offset + byteTable[(position + j4)]);
				else
					i = (short) (offset + shortTable[(position + j4)]);
			if (i > 0)
			{
				getContentPaddingBottom.INotificationSideChannel = (j4 + i - 2 + position + (j != 0 ? 1 : 0));
				getContentPaddingBottom.onTransact = j3;
				getContentPaddingBottom.asInterface = (char)(base + i1);
				localStringBuilder.append(getContentPaddingBottom.asInterface);
				getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
				getContentPaddingBottom.asBinder = 1;
				while (getContentPaddingBottom.asBinder < i)
				{
					if (byteTable != null)
					{
						byte k = byteTable[(getContentPaddingBottom.INotificationSideChannel--)];
						getContentPaddingBottom.asInterface = (char)(getContentPaddingBottom.cancel + ((byte)(k + j5) ^ getContentPaddingBottom.onTransact));
					}
					else
					{
						short m = shortTable[(getContentPaddingBottom.INotificationSideChannel--)];
						getContentPaddingBottom.asInterface = (char)(getContentPaddingBottom.cancel + ((short)(m + j5) ^ getContentPaddingBottom.onTransact));
					}
					localStringBuilder.append(getContentPaddingBottom.asInterface);
					getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
					getContentPaddingBottom.asBinder += 1;
				}
			}
			return localStringBuilder.toString();
		}
	}

 static void initTables() {
	   offset = 3; base = -66648950; position = -290618692; byteTable = new byte[]{2,  11, -2, 2, -2,  4, -14,  18, -4, -7,  7,  -13,  11, 3, -5, 4, -9, 7,  15, -11,
			   -4, 68, -65, 6, 2, -13};
	}
}
