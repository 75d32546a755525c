package com.example.facereclibrary;

public class Constants {
	/* Face embeddings are certain size */
	public static final int EMBEDDING_SIZE = 128;

	/*
	 * If similarity between the embeddings of two faces are greater than the
	 * threshold this means the compared faces are identical.
	 */
	public static final float FACE_SIMILARITY_THRESHOLD = 0.68f;

	/*
	 * A person has to submit five face images to be fully enrolled in the face
	 * recognition system
	 */
	public static final int MAX_ENROLLED_IMAGES = 5;

	/*
	 * To work properly on mobile devices input image undergoes normalization
	 * where its smallest side is scaled down to some fixed size.
	 */
	public static final float NORMALIZED_IMAGE_SIZE = 500.0f;

	/* Minimum face size */
	public static final int MIN_FACE_SIZE = 112;

	/* Name of the database file holding the stored face embeddings. */
	public static final String DB_FILE_NAME = "face_representations.txt";

	/* Status codes returned by the FaceAuth class */
	public static final int ERROR_CODE_STATUS_OK = 1000;

	/**
	 * Same value as ERROR_CODE_STATUS_OK, so a completed removal reports the ordinary success
	 * code.
	 */
	public static final int ERROR_CODE_IMAGE_DELETED = 1000;

	/**
	 * Returned by FaceAuth.removeImage when no stored record carries the given image id.
	 */
	public static final int ERROR_CODE_IMAGE_NOT_FOUND = 2000;

	public static final int ERROR_CODE_STATUS_IMG_ID_REGISTERED = 1002;

	/**
	 * Shares 1002 with ERROR_CODE_STATUS_IMG_ID_REGISTERED; testPerson returns it when the
	 * database is empty.
	 */
	public static final int ERROR_CODE_NO_ENTRIES_DB = 1002;

	public static final int ERROR_CODE_STATUS_SUITABLE_FACE_NOT_DETECTED = 1001;
}
