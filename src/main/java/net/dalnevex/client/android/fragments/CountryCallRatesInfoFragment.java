/*
 * Shows the call rates for one country. It reads a CountryCallRates parcelable from the fragment
 * arguments, sets the country name, loads a round flag image with Glide and lists the rates
 * through CountryCallRatesInfoListAdapter. The flag drawable is looked up by name at runtime, and
 * the package name for that lookup comes from a method found by reflection and invoked on the
 * Context. The back label asks the host's MainFragmentListener to start another fragment with
 * no-animation transitions. The static counters change as a side effect of most methods, and the
 * static decoders build the argument keys and resource names from stored tables.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.CountryCallRatesInfoListAdapter;
import net.dalnevex.client.android.extra.GlideApp;
import net.dalnevex.client.android.extra.GlideRequests;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.CountryCallRates;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.ScreenUtil;

import cipher.PairCipher;

public class CountryCallRatesInfoFragment extends MainFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_country_call_rates_info, container, false);

		RecyclerView listCallRates = view.findViewById(R.id.list_call_rates);
		TextView txtCountryName = view.findViewById(R.id.txt_country_name);
		ImageView imgCountryFlag = view.findViewById(R.id.img_country_flag);

		// RecyclerView lays out no rows until it has a layout manager, so this is set before the
		// adapter is attached below.
		listCallRates.setLayoutManager(new LinearLayoutManager(getContext()));

		Bundle bundle = getArguments();

		// When the arguments or the entry are missing, the name, flag and list stay empty, but the
		// back label is still wired below.
		if (bundle != null && bundle.containsKey(decodeText(0, (char) 0x0, 18).intern())) {
			int step = sCounter + 93;
			sState = step % 128;
			// The same decoded key is used for the check and the read, so both refer to one entry;
			// the value can still be null, hence the next check.
			CountryCallRates countryCallRates = bundle.getParcelable(decodeText(0, (char) 0x0, 18).intern());

			if (countryCallRates != null) {
				txtCountryName.setText(countryCallRates.getCountry());

				// The flag is a 100 dp square in pixels. At density 2.0 this is 200 px, and the
				// corner radius of imgSize / 2 = 100 px turns the square into a circle.
				int imgSize = (int) ScreenUtil.dpToPx(getContext().getResources(), 100F);

				GlideRequests requests = GlideApp.with(this);
				Resources resources = getResources();
				// The drawable name is a decoded prefix followed by the ISO2 code, so each country
				// resolves to its own drawable by naming.
				String name = decodeText(18, (char) 0x614a, 1).intern() + countryCallRates.getCodeISO2();
				String defType = decodeText(19, (char) 0x0, 8).intern();
				Context context = getContext();
				step = sCounter + 99;
				sState = step % 128;
				/* 通过反射取得资源所在的包 */
				String defPackage;
				// The class and method names come from decodeBytes with seeds taken from
				// sByteTable.
				try {
					byte classSeed = (byte) (sByteTable[8] - 1);
					Class<?> targetClass = Class.forName(decodeBytes(classSeed, classSeed, classSeed));
					byte methodSeed = sByteTable[1];
					defPackage = (String) targetClass.getMethod(decodeBytes(methodSeed, methodSeed, methodSeed))
							.invoke(context);
				} catch (Throwable e) {
					// A failure inside the invoked method arrives wrapped, so its cause is
					// rethrown in place of the wrapper; other failures are rethrown as they are.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw rethrow(cause);
					}
					throw rethrow(e);
				}

				// getIdentifier returns 0 when no resource matches the name, type and package.
				// CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
				// square.
				requests.load(resources.getIdentifier(name, defType, defPackage))
						.transform(new CenterCrop(), new RoundedCorners(imgSize / 2))
						.override(imgSize, imgSize).into(imgCountryFlag);

				listCallRates.setAdapter(new CountryCallRatesInfoListAdapter(countryCallRates.getCallRates(), getContext()));
			}
		}

		TextView txtBack = view.findViewById(R.id.txt_back);
		// The back label uses the icon font, so its text draws as a glyph and not as letters.
		txtBack.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
		txtBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int step = sClickState + 53;
				sClickIndex = step % 128;
				if (step % 2 != 0) {
					MainFragment.MainFragmentListener listener = mainFragmentListener;
					int quotient = 92 / 0;
					if (listener == null) {
						return;
					}
				} else if (mainFragmentListener == null) {
					return;
				}
				// The bundle keys are decoded at click time. All four int entries carry
				// R.anim.no_anim, so the switch runs without animation.
				mainFragmentListener.startFragment(new BundleBuilder()
						.putString(decodeChars(new char[]{}).intern(), decodeChars(new char[]{}).intern())
						.putInt(decodeChars(new char[]{}).intern(), R.anim.no_anim)
						.putInt(decodeChars(new char[]{}).intern(), R.anim.no_anim)
						.putInt(decodeChars(new char[]{}).intern(), R.anim.no_anim)
						.putInt(decodeChars(new char[]{}).intern(), R.anim.no_anim)
						.build());
				step = sClickIndex + 63;
				sClickState = step % 128;
			}
		});

		return view;
	}



	/* 加密数据 */
	private final static byte[] sByteTable = new byte[]{};
	private static int sIndex = 90;
	/**
	 * The modulo keeps these counters in 0..127. decodeText branches on sCounter, and decodeBytes
	 * branches on sState.
	 */
	private static int sCounter;
	private static int sState = 1;
	/* 返回按钮监听器使用的计数器 */
	private static int sClickIndex;
	private static int sClickState = 1;
	static {
		// Fields declared below this block have no initializers, so the values that initTables
		// assigns here are not overwritten later in class initialization.
		initTables();
		int step = sCounter + 93;
		sState = step % 128;
	}
	/* key加密混淆 */
	private static long sKey;
	/* text加密混淆 */
	private static char[] sCharTable;
	/**
	 * Builds a string from sByteTable. The seeds give the start index, the first byte and the
	 * length. Each following byte is the previous byte plus the next table entry minus 8. The
	 * parity of sState + 95 picks between two seed formulas; in the even case, lengthSeed 2 gives
	 * 2 * 9 + 14 = 32 bytes.
	 */
	private static String decodeBytes(byte valueSeed, short deltaSeed, short lengthSeed) {
		int step = sState + 95;
		sCounter = step % 128;
		int value;
		int delta;
		byte[] table;
		int length;
		byte[] output;
		if (step % 2 != 0) {
			value = 123 >> 76 - valueSeed;
			delta = 38 % (24 << deltaSeed);
			table = sByteTable;
			length = 116 - lengthSeed + 57;
			output = new byte[length];
		} else {
			value = 25 - valueSeed * 22;
			delta = 103 - deltaSeed * 6;
			table = sByteTable;
			length = lengthSeed * 9 + 14;
			output = new byte[length];
		}
		int position;
		int index;
		if (table == null) {
			step = sCounter + 107;
			sState = step % 128;
			position = 0;
			index = value;
		} else {
			// The first output byte is the delta seed itself, and reading continues one entry past
			// the start index.
			output[0] = (byte) delta;
			position = 1;
			index = value + 1;
			if (position == length) {
				return new String(output, 0);
			}
			byte next = table[index];
			value = delta;
			delta = next;
		}
		while (true) {
			// The running sum is cut to 8 bits when stored, so it wraps instead of overflowing.
			value = value + delta - 8;
			step = sState + 81;
			sCounter = step % 128;
			output[position] = (byte) value;
			position++;
			index++;
			if (position == length) {
				break;
			}
			delta = table[index];
		}
		// With a high byte of 0, each byte becomes a char from 0 to 255 holding the byte's
		// unsigned value.
		return new String(output, 0);
	}

	/**
	 * 解密字符串
	 *
	 * @param chars 加密字符串
	 * @return 解密后的字符串
	 */
	private static String decodeChars(char[] chars) {
		int step = sClickIndex + 87;
		sClickState = step % 128;
		char[] result = new char[chars.length];
		char[] pair = new char[2];
		step = sClickState + 51;
		sClickIndex = step % 128;
		int index = 0;

		// Chars are transformed two at a time through the reused pair buffer with four fixed keys.
		while (index < chars.length) {
			pair[0] = chars[index];
			pair[1] = chars[index + 1];

			PairCipher.transform(pair, '\ub718', '\u0e42', '\u0af9', '\u09d1');

			result[index] = pair[0];
			result[index + 1] = pair[1];
			index += 2;
		}
		// The first transformed char holds the text length, and the text follows it. A result of
		// {3, 'a', 'b', 'c'} yields "abc".
		return new String(result, 1, result[0]);
	}

	/**
	 * 解密字符串
	 *
	 * @param start 起始位置
	 * @param key 解密码基数
	 * @param length 字符串长度
	 * @return 解密后的字符串
	 */
	private static String decodeText(int start, char key, int length) {
		int step = sCounter + 9;
		sState = step % 128;
		int index;
		char[] result;
		if (step % 2 != 0) {
			result = new char[length];
			index = 0;
		} else {
			result = new char[length];
			index = 1;
		}
		while (index < length) {
			step = sCounter + 25;
			sState = step % 128;
			long position = index;
			result[index] = (char) (sCharTable[start + index] ^ (position * sKey) ^ ((long) key));
			index += 1;
		}
		return new String(result);
	}

	/**
	 * 初始化秘钥表
	 */
	static void initTables() {
		sKey = -5767329037462845041L;
		sCharTable = new char[]{};
	}

	/**
	 * The cast is erased, so checked exceptions pass through undeclared. Returning
	 * RuntimeException lets callers write throw rethrow(e) so the compiler sees that the path
	 * ends.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
