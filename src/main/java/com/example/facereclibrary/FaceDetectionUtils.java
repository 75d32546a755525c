package com.example.facereclibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import info.briletia.iocipher.File;
import info.briletia.iocipher.FileInputStream;
import info.briletia.iocipher.FileOutputStream;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import net.dalnevex.client.android.managers.CnxComCryptoManager;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;

/**
 * The Class FaceDetectionUtils.
 */
public class FaceDetectionUtils {
	
	/** The Constant MOBILE_FACE_NET_MODEL_PATH. */
	public static final String MOBILE_FACE_NET_MODEL_PATH = "/face_representation_models/MobileFaceNet.pb";
	
	/** The Constant MTCNN_FREEZED_MODEL_PATH. */
	public static final String MTCNN_FREEZED_MODEL_PATH = "/face_representation_models/mtcnn_freezed_model.pb";
	
	/** The instance. */
	private static FaceDetectionUtils instance;
	
	/** The mobile face net model uri. */
	private static Uri mobileFaceNetModelUri;
	
	/** The mtcnn model uri. */
	private static Uri mtcnnModelUri;

	/** The mtcnn. */
	private MTCNN mtcnn;

	/**
	 * Instantiates a new face detection utils.
	 *
	 * @param context the context
	 */
	private FaceDetectionUtils(Context context) {
		// Any Throwable is logged and leaves mtcnn null; getNumberOfFaces then returns 0 for every
		// bitmap.
		try {
			// Create an MTCNN object and initialize the network using a pb file
			mtcnn = new MTCNN(context.getContentResolver().openInputStream(
					getMtcnnFreezedModelUri()));
		} catch (Throwable e) {
			LogUtil.printStackTrace(e);
		}
	}

	/**
	 * Gets the single instance of FaceDetectionUtils.
	 *
	 * @param context the context
	 * @return single instance of FaceDetectionUtils
	 */
	public synchronized static FaceDetectionUtils getInstance(Context context) {
		// Synchronized so only one instance is built; the context of the first call is the one
		// kept.
		if (instance == null) {
			instance = new FaceDetectionUtils(context);
		}
		return instance;
	}

	/**
	 * Gets the mobile face net model uri.
	 *
	 * @return the mobile face net model uri
	 */
	public static Uri getMobileFaceNetModelUri() {
		// Built once and cached; the path is resolved as an iocipher File, not a plain device
		// file.
		if (mobileFaceNetModelUri == null) {
			mobileFaceNetModelUri = FileUtil.parseUri(new File(
					MOBILE_FACE_NET_MODEL_PATH), false, false);
		}
		return mobileFaceNetModelUri;
	}

	/**
	 * Gets the mtcnn freezed model uri.
	 *
	 * @return the mtcnn freezed model uri
	 */
	public static Uri getMtcnnFreezedModelUri() {
		if (mtcnnModelUri == null) {
			mtcnnModelUri = FileUtil.parseUri(
					new File(MTCNN_FREEZED_MODEL_PATH), false, false);
		}
		return mtcnnModelUri;
	}

	/**
	 * Resize bitmap.
	 *
	 * @param bitmap the bitmap
	 * @return the bitmap
	 */
	private Bitmap resizeBitmap(Bitmap bitmap) {
		// To work properly on mobile devices the image undergoes normalization
		// where its smallest side is scaled down to 500px
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		float min;
		if (w < h) {
			min = w;
		} else {
			min = h;
		}
		// Only images whose shorter side exceeds 500 are scaled; e.g. 800x1200 gives ratio 0.625
		// and 500x750.
		if (min > 500.0f) {
			float resizeRatio = 500.0f / min;
			bitmap = Bitmap.createScaledBitmap(bitmap,
					Math.round(w * resizeRatio), Math.round(h * resizeRatio),
					true);
		}
		return bitmap;
	}

	/**
	 * Gets the number of faces.
	 *
	 * @param bitmap the bitmap
	 * @return the number of faces
	 */
	public int getNumberOfFaces(Bitmap bitmap) {
		Bitmap resizedBitmap = null;
		try {
			// To work properly on mobile devices the image undergoes
			// normalization
			// where its smallest side is scaled down to 500px
			resizedBitmap = resizeBitmap(bitmap);
			Vector<Box> boxes = null;
			boxes = mtcnn.detectFaces(resizedBitmap, 40);
			if (boxes == null) {
				return 0;
			}
			return boxes.size();
		} catch (Exception ex) {
			LogUtil.printStackTrace(ex);
		} finally {
			// When no scaling happened, resizedBitmap is the caller's bitmap, so it is left
			// untouched.
			if (resizedBitmap != null && resizedBitmap != bitmap) {
				resizedBitmap.recycle();
			}
		}
		return 0;
	}

	/**
	 * Write to database.
	 *
	 * @param context the context
	 * @param databaseContent the database content
	 */
	public static void writeToDatabase(Context context,
			String databaseContent) {
		try {
			// Unlike the byte[] overload this does not create parent directories; an IOException
			// is logged and nothing is written.
			FileOutputStream stream = new FileOutputStream(context
					.getString(net.dalnevex.client.android.R.string.secure_privacy_face_representations_path));
			stream.write(databaseContent.getBytes());
			stream.close();
		} catch (IOException ex) {
			LogUtil.printStackTrace(ex);
		}
	}

	/**
	 * Delete database.
	 *
	 * @param context the context
	 */
	public static void deleteDatabase(Context context) {
		File database = new File(
				context.getString(net.dalnevex.client.android.R.string.secure_privacy_face_representations_path));
		database.delete();
	}

	/**
	 * Read from database.
	 *
	 * @param context the context
	 * @return the string
	 */
	public static String readFromDatabase(Context context) {
		try {
			FileInputStream stream = new FileInputStream(context
					.getString(net.dalnevex.client.android.R.string.secure_privacy_face_representations_path));
			String content = "";
			int input = -1;
			while ((input = stream.read()) != -1) {
				// Each byte becomes one char of code 0 to 255, so only single-byte content reads
				// back exactly as written.
				content += Character.toString((char) input);
			}
			stream.close();
			return content;
		} catch (IOException ex) {
		}
		// A missing or unreadable file yields an empty string.
		return "";
	}

	/**
	 * Write to database.
	 *
	 * @param context the context
	 * @param databaseContent the database content
	 */
	public static void writeToDatabase(Context context,
			byte[] databaseContent) {
		try {
			info.briletia.iocipher.File database = new info.briletia.iocipher.File(
					context.getString(net.dalnevex.client.android.R.string.secure_privacy_face_representations_path));
			FileUtil.createFileAndParentDirectories(database);
			FileOutputStream stream = new FileOutputStream(database);
			stream.write(databaseContent);
			stream.close();
		} catch (IOException ex) {
			LogUtil.printStackTrace(ex);
		}
	}

	/**
	 * Read database.
	 *
	 * @param context the context
	 * @return the byte[]
	 */
	public static byte[] readDatabase(Context context) {
		try {
			FileInputStream stream = new FileInputStream(context
					.getString(net.dalnevex.client.android.R.string.secure_privacy_face_representations_path));
			// The buffer is sized to the whole file; any exception gives an empty array.
			byte[] content = new byte[(int) stream.getChannel().size()];
			stream.read(content);
			stream.close();
			return content;
		} catch (Exception ex) {
		}
		return "".getBytes();
	}
	
	/**
	 * Verify models hash.
	 *
	 * @param modelsHash the models hash
	 * @return true, if successful
	 */
	public static boolean verifyModelsHash(String modelsHash) {
		try {
			File modelsFolder = new File("/face_representation_models");
			File[] files = modelsFolder.listFiles();

			// Sorting fixes the order in which per-file hashes are concatenated, so the combined
			// hash is stable across listings.
			Arrays.sort(files);

			String combineFilesHash = "";

			for (File filePath : files) {
				try {
					String filePathHash = CnxComCryptoManager.generateSHA256Hash(filePath);
					LogUtil.logD("FRModel", "filePath: " + filePath.getAbsolutePath()
							+ " , filePathHash: " + filePathHash);
					// A file whose hash fails is skipped, so the combined hash will not match one
					// computed over all files.
					combineFilesHash += filePathHash;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				String combineFilesHashCrypt = CnxComCryptoManager
						.generateSHA256Hash(combineFilesHash);
				LogUtil.logD("FRModel", "combineFilesHash: " + combineFilesHashCrypt);

				// The expected value is the SHA-256 of the concatenated per-file hashes; a null
				// modelsHash lands in the catch and gives false.
				return modelsHash.equals(combineFilesHashCrypt);
			} catch (Exception ex) {
				LogUtil.printStackTrace(ex);
			}

		} catch (Throwable ex) {
			LogUtil.printStackTrace(ex);
		}

		return false;
	}
}
