/*
 * Shows a four-box PIN prompt over a chat message and, once the entered PIN matches the one stored
 * on the message, opens that message's content according to its type. Text watchers move focus
 * forward as each box fills, and the key listeners clear boxes backwards on delete. Filling the
 * fourth box or tapping Open joins the four texts and passes them to openMessage. openMessage
 * either opens the content (through the main fragment listener or an activity) or, on a mismatch,
 * flags the message and broadcasts the change. The flag externalDisplayAdded is seeded in onAttach
 * and updated by onNumberOfDisplayChanged, and it blocks openMessage while more than one display
 * is reported.
 */
package net.dalnevex.client.android.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import info.briletia.iocipher.File;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.PDFViewActivity;
import net.dalnevex.client.android.activities.VideoPlayerActivity;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.extra.AsteriskPasswordTransformationMethod;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.services.job.intentservice.AttachmentDownloadingJobIntentService;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;

public class ChatSecurityOverlayOpenWithPinFragment extends MainFragment {

    /**
     * Multiplier used by decodeString: the key for output position i is i times this value, and
     * only the low 16 bits of that product reach the result.
     */
    private static long decodeKey = 7679899345237708019L;
    /**
     * Table that decodeString reads from startIndex to startIndex + length - 1; every caller's
     * range must lie inside it, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private static char[] encodedChars = {};

	/**
	 * The four PIN boxes; openMessage receives their texts joined in the order edt1, edt2, edt3,
	 * edt4.
	 */
	EditText edt1;
	EditText edt2;
	EditText edt3;
	EditText edt4;
    TextView txtHeader;
    TextView txtLabel;
    TextView txtCancel;
    /**
     * Enabled by the listeners only when all four boxes hold text, and disabled again by every
     * backspace that clears a box.
     */
    TextView txtOpen;
    /**
     * Fragment arguments, kept only so the message can be read from them in onCreateView.
     */
    Bundle receivedBundle;
    /**
     * Stays null when the arguments lack the message key; openMessage then shows the error dialog
     * instead of opening anything.
     */
    ChatMessageInfo chatMessageInfo;

    /**
     * True while the host reports more than one display; openMessage returns without doing
     * anything while this holds.
     */
    private boolean externalDisplayAdded;

	/**
	 * Host activity cast in onAttach and cleared in onDetach.
	 */
	ChatFragment.ChatListener chatListener;

	/**
	 * Shared by all four boxes. On any focus change it walks the boxes in order, moves focus to
	 * the first empty one and enables Open only when none is empty, so digits are always entered
	 * left to right. Example: edt1 and edt2 filled and edt3 empty sends focus to edt3 and disables
	 * Open.
	 */
	View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
  		@Override
  		public void onFocusChange(View view, boolean b) {
	            // Callbacks can still arrive after the fragment is detached; this guard, and the
	            // one inside editTextHasText, stop the walk from touching a fragment that is no
	            // longer added.
	            if (isAdded()) {
	            	if (editTextHasText(edt1)) {
	                          	if (editTextHasText(edt2)) {
	                          		if (editTextHasText(edt3)) {
	                          			if(editTextHasText(edt4)) {
	                          				txtOpen.setEnabled(true);
	                          			} else {
	                          				edt4.requestFocusFromTouch();
	                          				txtOpen.setEnabled(false);
	                          			}
	                          		} else {
	                          			edt3.requestFocusFromTouch();
	                          			txtOpen.setEnabled(false);
	                          		}
	                         	} else {
	                         		edt2.requestFocusFromTouch();
	                         		txtOpen.setEnabled(false);
	                         	}
	            	} else {
	                              		edt1.requestFocusFromTouch();
	                              		txtOpen.setEnabled(false);
	                     	}
	            }
  		}
  	};
	/**
	 * Performs the same in-order walk as the focus listener, but shows the soft keyboard first, so
	 * tapping any box reopens the keyboard and jumps to the first empty box.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
  		@Override
  		public void onClick(View view){
	            if (isAdded()) {
					KeyboardUtil.showSoftKeyBoard(getActivity());
	                  if (editTextHasText(edt1)) {
	                                 	if (editTextHasText(edt2)) {
	                                 		if (editTextHasText(edt3)) {
	                                 			if(editTextHasText(edt4)) {
	                                 				txtOpen.setEnabled(true);
	                                 			} else {
	                                 				edt4.requestFocusFromTouch();
	                                 				txtOpen.setEnabled(false);
	                                 			}
	                                 		} else {
	                                 			edt3.requestFocusFromTouch();
	                                 			txtOpen.setEnabled(false);
	                                 		}
	                                	} else {
	                                		edt2.requestFocusFromTouch();
	                                		txtOpen.setEnabled(false);
	                                	}
	                     } else {
	                         		edt1.requestFocusFromTouch();
	                         		txtOpen.setEnabled(false);
	                     }
	            }
  		}
  	};

	/**
	 * Only delegates to the superclass; the catch rethrows the same exception, so behaviour
	 * matches a plain super call.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
			throw e;
		}
	}

  	/**
  	 * Inflates the layout, binds the views, reads the message from the arguments and wires all
  	 * listeners before the view is returned.
  	 */
  	@Override
  	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  		try {
  			View view = inflater.inflate(R.layout.fragment_chat_security_overlay_open_with_pin, container, false);
  			edt1 = (EditText) view.findViewById(R.id.edt_first);
  			edt2 = (EditText) view.findViewById(R.id.edt_second);
  			edt3 = (EditText) view.findViewById(R.id.edt_third);
  			edt4 = (EditText) view.findViewById(R.id.edt_fourth);

            // Each box gets its own transformation instance, so the typed characters are displayed
            // masked.
            edt1.setTransformationMethod(new AsteriskPasswordTransformationMethod(AsteriskPasswordTransformationMethod.ALBERIK_PASSWORD_TRANSFORMATION));
            edt2.setTransformationMethod(new AsteriskPasswordTransformationMethod(AsteriskPasswordTransformationMethod.ALBERIK_PASSWORD_TRANSFORMATION));
            edt3.setTransformationMethod(new AsteriskPasswordTransformationMethod(AsteriskPasswordTransformationMethod.ALBERIK_PASSWORD_TRANSFORMATION));
            edt4.setTransformationMethod(new AsteriskPasswordTransformationMethod(AsteriskPasswordTransformationMethod.ALBERIK_PASSWORD_TRANSFORMATION));


            txtHeader = (TextView) view.findViewById(R.id.txt_header);
            txtLabel = (TextView) view.findViewById(R.id.txt_label);
            txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
            txtOpen = (TextView) view.findViewById(R.id.txt_open);

            receivedBundle = getArguments();
            // The same key string is used again in openMessage as the inner key when the message
            // is handed on, so this fragment and the screens it opens share it. If the key is
            // absent, chatMessageInfo keeps its previous value.
            if (receivedBundle != null && receivedBundle.containsKey(decodeString(0, '\0', 17).intern())) {
                chatMessageInfo = receivedBundle.getParcelable(decodeString(0, '\0', 17).intern());
            }

  			// One focus listener and one click listener instance serve all four boxes, because
  			// they inspect every box rather than the view they receive.
  			edt1.setOnFocusChangeListener(onFocusChangeListener);
  			edt2.setOnFocusChangeListener(onFocusChangeListener);
  			edt3.setOnFocusChangeListener(onFocusChangeListener);
  			edt4.setOnFocusChangeListener(onFocusChangeListener);

  			edt1.setOnClickListener(onClickListener);
  			edt2.setOnClickListener(onClickListener);
  			edt3.setOnClickListener(onClickListener);
  			edt4.setOnClickListener(onClickListener);

  			// A forward chain: text appearing in edt1 moves focus to edt2, and clearing it keeps
  			// focus on edt1. Example: typing one character makes the length 1, so edt2 takes
  			// focus.
  			edt1.addTextChangedListener(new TextWatcher() {
  				@Override
  				public void onTextChanged(CharSequence charSequence, int start, int before, int count){
  					if (isAdded()) {
        				if (charSequence.length() > 0) {
                          	edt2.requestFocusFromTouch();
        				} else {
                          	edt1.requestFocusFromTouch();
        				}
  					}
  				}

      			@Override
      			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){
      			}

      			@Override
      			public void afterTextChanged(Editable editable){
      			}
  			});

            // Same rule one step along: non-empty text moves focus to edt3, and empty text keeps
            // focus on edt2.
            edt2.addTextChangedListener(new TextWatcher() {
        			@Override
        			public void onTextChanged(CharSequence charSequence, int start, int before, int count){
        				if (isAdded()) {
	        				if (charSequence.length() > 0) {
	                                  		edt3.requestFocusFromTouch();
	        				} else {
	                                  		edt2.requestFocusFromTouch();
	        				}
        				}
        			}

            			@Override
            			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){
            			}

            			@Override
            			public void afterTextChanged(Editable editable){
            			}
        		});

            // Non-empty text moves focus to edt4, and empty text keeps focus on edt3.
            edt3.addTextChangedListener(new TextWatcher() {
              			@Override
              			public void onTextChanged(CharSequence charSequence, int start, int before, int count){
              				if (isAdded()) {
	              				if (charSequence.length() > 0) {
	                                  		edt4.requestFocusFromTouch();
	              				} else {
	                                  		edt3.requestFocusFromTouch();
	              				}
              				}
              			}

                  			@Override
                  			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){
                  			}

                  			@Override
                  			public void afterTextChanged(Editable editable){
                  			}
              		});

            // The last box submits as soon as it gets text, so the user need not tap Open.
            // Example: boxes holding 1, 2, 3 and 4 give the pin string 1234. When backSpacePressed
            // clears edt4 the length is 0, and nothing happens.
            edt4.addTextChangedListener(new TextWatcher() {
        			@Override
        			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        				if (isAdded()) {
        					if (charSequence.length() > 0) {
        						edt4.requestFocusFromTouch();

        						txtOpen.setEnabled(true);

        						String pin = edt1.getText().toString() +
        								edt2.getText().toString() +
        								edt3.getText().toString() +
        								edt4.getText().toString();

        						openMessage(chatMessageInfo, pin);
        					}
        				}
        			}

            			@Override
            			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){
            			}

            			@Override
            			public void afterTextChanged(Editable editable){
            			}
        		});

            // Delete is consumed on both key down and key up so no default handling runs, but only
            // ACTION_DOWN calls backSpacePressed, so one press clears one box. Other keys return
            // false and keep their normal handling.
            edt1.setOnKeyListener(new View.OnKeyListener() {
              			@Override
              			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
              				if (isAdded()) {
              					if (keyCode == KeyEvent.KEYCODE_DEL) {
              						if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
		                          		backSpacePressed();
              						}
		                          	return true;
              					} else {
              						return false;
              					}
              				}
              				return false;
              			}
              		});

            // Same delete handling as edt1; backSpacePressed chooses the box to clear, whichever
            // box received the key.
            edt2.setOnKeyListener(new View.OnKeyListener() {
          			@Override
          			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
          				if (isAdded()) {
          					if (keyCode == KeyEvent.KEYCODE_DEL) {
          						if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
		                          	backSpacePressed();
          						}
	                          	return true;
          					} else {
          						return false;
          					}
          				}
          				return false;
          			}
          		});

            edt3.setOnKeyListener(new View.OnKeyListener() {
              			@Override
              			public boolean onKey(View view, int keyCode, KeyEvent keyEvent){
              				if (isAdded()) {
              					if (keyCode == KeyEvent.KEYCODE_DEL) {
              						if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
		                          		backSpacePressed();
              						}
		                          	return true;
              					} else {
              						return false;
              					}
              				}
              				return false;
              			}
              		});

            edt4.setOnKeyListener(new View.OnKeyListener() {
              			@Override
              			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
              				if (isAdded()) {
              					if (keyCode == KeyEvent.KEYCODE_DEL) {
              						if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
		                          		backSpacePressed();
              						}
		                          	return true;
              					} else {
              						return false;
              					}
              				}
              				return false;
              			}
              		});

            // Cancel closes the overlay without checking the boxes or the message.
            txtCancel.setOnClickListener(new View.OnClickListener() {
        			@Override
        			public void onClick(View view) {
        				closeThisFragment();
        			}
        		});

            // Submits the current joined text along the same path as the edt4 watcher; openMessage
            // makes its own checks, so partial input simply fails the PIN comparison.
            txtOpen.setOnClickListener(new View.OnClickListener() {
        			@Override
        			public void onClick(View view) {
        				if (isAdded()) {
        					String pin = edt1.getText().toString() +
    								edt2.getText().toString() +
    								edt3.getText().toString() +
    								edt4.getText().toString();

    						openMessage(chatMessageInfo, pin);
        				}
        			}
        		});

            // Posting defers this until the view is in the queue after inflation, so the keyboard
            // is shown and edt1 is focused once the layout can take focus.
            edt1.post(new Runnable() {
        			@Override
        			public void run() {
        				if (isAdded()) {
							KeyboardUtil.showSoftKeyBoard(getActivity());
        					edt1.requestFocusFromTouch();
        				}
        			}
        		});

  			return view;
  		} catch (Throwable t) {
			throw t;
		}
  	}


	/**
	 * The host activity must implement ChatFragment.ChatListener, otherwise the cast throws
	 * ClassCastException. The display count is read here so the flag is set before any PIN can be
	 * submitted.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		chatListener = ((ChatFragment.ChatListener) getActivity());
		externalDisplayAdded = chatListener.getCurrentNumberOfDisplays() > 1;
	}

	/**
	 * Drops the reference to the host activity so it is not held after detach.
	 */
	@Override
	public void onDetach() {
        super.onDetach();
        chatListener = null;
	}

	/**
	 * Releases the view references; editTextHasText already returns false for a null box.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
        edt1 = null;
        edt2 = null;
        edt3 = null;
        edt4 = null;
        txtHeader = null;
        txtLabel = null;
        txtCancel = null;
        txtOpen = null;
	}

	/**
	 * Keeps the flag current: 2 displays make it true and block openMessage, and 1 display clears
	 * it.
	 */
	@Override
    public void onNumberOfDisplayChanged(int numberOfDisplays) {
        externalDisplayAdded = numberOfDisplays > 1;
    }

	/**
	 * Resizes the window for the keyboard and starts with it hidden; the posted runnable in
	 * onCreateView shows it explicitly.
	 */
	@Override
	public int getSoftInputMode() {
		return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
	}

	/**
	 * Compares the entered PIN with the message's PIN and dispatches on two facts, whether the
	 * message self-destructs and its message type. Each type opens through a front-fragment bundle
	 * or an activity, and most paths then call closeThisFragment. A wrong PIN marks the message
	 * with a transmission error, and a null message or null stored PIN shows an error dialog.
	 */
	private void openMessage(ChatMessageInfo chatMessageInfo, String pin) {
		if (isAdded() && !externalDisplayAdded) {
            boolean isPinOk = true;
            if (chatMessageInfo != null && chatMessageInfo.getPin() != null) {
                // The keyboard is hidden before any navigation or dialog, for both a match and a
                // mismatch.
                KeyboardUtil.hideSoftKeyBoard(getActivity());
                // Exact string equality against the four joined boxes. Example: stored 1234
                // against entered 1243 takes the mismatch branch at the bottom.
                isPinOk = chatMessageInfo.getPin().equals(pin);
                if (isPinOk) {
                    if (chatMessageInfo.isSelfDestruct()) {
                        // Once every frame has been consumed, the content is no longer opened and
                        // an expiry dialog is shown instead.
                        if (!chatMessageInfo.isConsumedAllFrames()) {
                            switch (chatMessageInfo.getMessageType()) {
                                case IMAGE:
                                    // The image opens if the secure file exists and is not still
                                    // downloading, or if an original file path is set. Example:
                                    // secure file present but still downloading with an empty
                                    // original path returns here without opening anything.
                                    if (!(chatMessageInfo.isSecureFileExists() && !AttachmentDownloadingJobIntentService.isDownloading(chatMessageInfo.getFilePath(getContext()))) && TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())) {
                                        return;
                                    }

                                    // The outer bundle carries a type string under one key and a
                                    // nested argument bundle holding the message under the same
                                    // key this fragment read it with.
                                    if (mainFragmentListener != null) {
                                        Bundle bundle = new BundleBuilder()
                                                .putString(decodeString(17, '\0', 6).intern(), decodeString(77, '\0', 24).intern())
                                                .putParcelable(decodeString(62, '\0', 15).intern(), new BundleBuilder()
                                                        .putParcelable(decodeString(0, '\0', 17).intern(), chatMessageInfo)
                                                        .build())
                                                .build();
                                        mainFragmentListener.updateFrontFragment(bundle);
                                    }
                                    break;

                                case VIDEO:
                                    // Same readiness rule as for images: a ready secure file or a
                                    // non-empty original path.
                                    if (!(chatMessageInfo.isSecureFileExists() && !AttachmentDownloadingJobIntentService.isDownloading(chatMessageInfo.getFilePath(getContext()))) && TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())) {
                                        return;
                                    }

                                    if (mainFragmentListener != null) {
                                        Bundle bundle = new BundleBuilder()
                                                .putString(decodeString(17, '\0', 6).intern(), decodeString(101, '\u07d8', 24).intern())
                                                .putParcelable(decodeString(62, '\0', 15).intern(), new BundleBuilder()
                                                        .putParcelable(decodeString(0, '\0', 17).intern(), chatMessageInfo)
                                                        .build())
                                                .build();
                                        mainFragmentListener.updateFrontFragment(bundle);
                                    }
                                    break;

                                case AUDIO:
                                    // Audio needs a ready secure file; an original path alone does
                                    // not let it open.
                                    if (!(chatMessageInfo.isSecureFileExists() && !AttachmentDownloadingJobIntentService.isDownloading(chatMessageInfo.getFilePath(getContext())))) {
                                        return;
                                    }

                                    if (mainFragmentListener != null) {
                                        Bundle bundle = new BundleBuilder()
                                                .putString(decodeString(17, '\0', 6).intern(), decodeString(154, '\0', 17).intern())
                                                .putParcelable(decodeString(62, '\0', 15).intern(), new BundleBuilder()
                                                        .putParcelable(decodeString(0, '\0', 17).intern(), chatMessageInfo)
                                                        .build())
                                                .build();
                                        mainFragmentListener.updateFrontFragment(bundle);
                                    }
                                    break;

                                // Text needs no file check; its bundle also carries two animation
                                // entries, both set to no_anim.
                                case TEXT:
                                    if (mainFragmentListener != null) {
                                        Bundle bundle = new BundleBuilder()
                                                .putString(decodeString(17, '\0', 6).intern(), decodeString(23, '\u7bf7', 17).intern())
                                                .putInt(decodeString(40, '\ucb61', 9).intern(), R.anim.no_anim)
                                                .putInt(decodeString(49, '\0', 13).intern(), R.anim.no_anim)
                                                .putParcelable(decodeString(62, '\0', 15).intern(), new BundleBuilder()
                                                        .putParcelable(decodeString(0, '\0', 17).intern(), chatMessageInfo)
                                                        .build())
                                                .build();
                                        mainFragmentListener.updateFrontFragment(bundle);
                                    }
                                    break;

                                case DOCUMENT:
                                    // Built before the readiness check; when the secure file is
                                    // missing or still downloading, the case breaks silently and
                                    // the overlay stays open.
                                    File file = new File(chatMessageInfo.getFilePath(getContext()));

                                    if (chatMessageInfo.isSecureFileExists() && !AttachmentDownloadingJobIntentService.isDownloading(chatMessageInfo.getFilePath(getContext()))) {
                                        Intent intent = new Intent(decodeString(125, '\uf5fd', 26).intern());
                                        String extension = MediaUtils.getFileExtension(chatMessageInfo.getDocumentName());

                                        // Documents whose extension equals this decoded string go
                                        // to PDFViewActivity inside the app instead of an external
                                        // viewer. The message is then marked as having used its
                                        // whole self-destruct time, and that is saved in the
                                        // background.
                                        if (decodeString(151, '\u9e1d', 3).intern().equals(extension)) {
                                            PDFViewActivity.startPDFViewActivity(file, chatMessageInfo.getDocumentName(), chatMessageInfo, getContext());
                                            chatMessageInfo.setSelfDestructTimeUsed(chatMessageInfo.getSelfDestructTime());
                                            closeThisFragment();
                                            // The database write runs on the shared thread pool
                                            // and uses the application context, so it does not
                                            // depend on this fragment still being attached.
                                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().updateChatMessageSelfDestructTimeUsed(chatMessageInfo);
                                                }
                                            });
                                            return;
                                        }

                                        // Any other extension is handed to an external app. The
                                        // MIME type comes from MimeTypeMap and is null for an
                                        // unknown extension. setFlags replaces all flags with the
                                        // read grant so the receiving app can open the URI.
                                        intent.setDataAndType(FileUtil.parseUri(file, true, true), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        // The used-time update and the close happen only after
                                        // startActivity returns. If no app handles the intent, the
                                        // exception is logged, the message is not marked used and
                                        // the overlay stays open.
                                        try {
                                            startActivity(intent);
                                            chatMessageInfo.setSelfDestructTimeUsed(chatMessageInfo.getSelfDestructTime());
                                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().updateChatMessageSelfDestructTimeUsed(chatMessageInfo);
                                                }
                                            });
                                            closeThisFragment();
                                        } catch (ActivityNotFoundException e) {
                                            LogUtil.printStackTrace(e);
                                        }
                                    }
                                    break;

                                case GPS:
                                    try {
                                        String storedLocationName = chatMessageInfo.getLocationName();
                                        // A stored location name of null falls back to a decoded
                                        // default, so the URI never contains the text null for the
                                        // name.
                                        String locationName = (storedLocationName != null) ? storedLocationName : decodeString(171, '\ua922', 7).intern();

                                        // The URI repeats latitude and longitude twice, each pair
                                        // joined by the same one-character separator, and wraps
                                        // the location name between two further decoded pieces.
                                        startActivity(new Intent(decodeString(125, '\uf5fd', 26).intern(),
                                                Uri.parse(decodeString(178, '\u10a8', 4).intern() +
                                                        chatMessageInfo.getLatitude() +
                                                        decodeString(182, '\0', 1).intern() +
                                                        chatMessageInfo.getLongitude() +
                                                        decodeString(183, '\uc5f4', 3).intern() +
                                                        chatMessageInfo.getLatitude() +
                                                        decodeString(182, '\0', 1).intern() +
                                                        chatMessageInfo.getLongitude() +
                                                        decodeString(186, '\0', 2).intern() +
                                                        locationName +
                                                        decodeString(188, '\u0498', 2).intern())));
                                        // Used time is recorded only for a positive self-destruct
                                        // time; a value of 0 skips both the update and the
                                        // database write.
                                        if ((chatMessageInfo.getSelfDestructTime() > 0)) {
                                            chatMessageInfo.setSelfDestructTimeUsed(chatMessageInfo.getSelfDestructTime());
                                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().updateChatMessageSelfDestructTimeUsed(chatMessageInfo);
                                                }
                                            });
                                        }
                                        closeThisFragment();
                                    } catch (Exception e) {
                                        LogUtil.printStackTrace(e);
                                    }
                                    break;
                            }
                        } else {
                            // Chooses the expiry text by type; GPS sets none, so its dialog shows
                            // the title with an empty body.
                            String errorMessage = "";
                            switch (chatMessageInfo.getMessageType()) {
                                case IMAGE:
                                    errorMessage = getString(R.string.error_chat_image_expired);
                                    break;
                                case VIDEO:
                                    errorMessage = getString(R.string.error_chat_video_expired);
                                    break;
                                case AUDIO:
                                    errorMessage = getString(R.string.error_chat_audio_expired);
                                    break;
                                case TEXT:
                                    errorMessage = getString(R.string.error_chat_text_expired);
                                    break;
                                case DOCUMENT:
                                    errorMessage = getString(R.string.error_chat_document_expired);
                                    break;
                                case GPS:
                                    break;
                            }

                            UserInterfaceManager.showInfoDialog(getString(R.string.error_chat_message_expired_title), errorMessage, getActivity());
                        }
                    } else {
                        // Messages that do not self-destruct use the same dispatch but never
                        // record used time.
                        switch (chatMessageInfo.getMessageType()) {
                            case IMAGE:
                                // A ready secure file is preferred and is passed as an iocipher
                                // File together with the message. When the listener is null the
                                // method returns rather than falling through to the original-file
                                // branch.
                                if (chatMessageInfo.isSecureFileExists() && !AttachmentDownloadingJobIntentService.isDownloading(chatMessageInfo.getFilePath(getContext()))) {
                                    if (mainFragmentListener == null) {
                                        return;
                                    }
                                    File file = new File(chatMessageInfo.getFilePath(getContext()));
                                    Bundle bundle = new BundleBuilder()
                                            .putString(decodeString(17, '\0', 6).intern(), decodeString(190, '\u4fa9', 10).intern())
                                            .putParcelable(decodeString(62, '\0', 15).intern(), new BundleBuilder()
                                                    .putSerializable(decodeString(200, '\0', 4).intern(), file)
                                                    .putParcelable(decodeString(204, '\u752a', 18).intern(), chatMessageInfo)
                                                    .build())
                                            .build();
                                    mainFragmentListener.updateFrontFragment(bundle);
                                } else if (!TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())) {
                                    if (mainFragmentListener == null) {
                                        return;
                                    }
                                    // The fallback passes a plain java.io.File under the same key
                                    // but omits the message, so the receiving screen gets only the
                                    // file.
                                    java.io.File file = chatMessageInfo.getOriginalFile();
                                    Bundle bundle = new BundleBuilder()
                                            .putString(decodeString(17, '\0', 6).intern(), decodeString(190, '\u4fa9', 10).intern())
                                            .putParcelable(decodeString(62, '\0', 15).intern(), new BundleBuilder()
                                                    .putSerializable(decodeString(200, '\0', 4).intern(), file)
                                                    .build())
                                            .build();
                                    mainFragmentListener.updateFrontFragment(bundle);
                                }
                                break;

                            case VIDEO:
                                // Video starts VideoPlayerActivity directly, with the same file
                                // and message extra keys that the image bundle uses.
                                if (chatMessageInfo.isSecureFileExists() && !AttachmentDownloadingJobIntentService.isDownloading(chatMessageInfo.getFilePath(getContext()))) {
                                    File file = new File(chatMessageInfo.getFilePath(getContext()));
                                    Intent videoPlayerIntent = new Intent(getContext(), VideoPlayerActivity.class);
                                    videoPlayerIntent.putExtra(decodeString(200, '\0', 4).intern(), file);
                                    videoPlayerIntent.putExtra(decodeString(204, '\u752a', 18).intern(), chatMessageInfo);
                                    startActivity(videoPlayerIntent);
                                    closeThisFragment();
                                } else if (!TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())) {
                                    // With only the original file available, the player again
                                    // receives the file without the message.
                                    java.io.File file = chatMessageInfo.getOriginalFile();
                                    Intent videoPlayerIntent = new Intent(getContext(), VideoPlayerActivity.class);
                                    videoPlayerIntent.putExtra(decodeString(200, '\0', 4).intern(), file);
                                    startActivity(videoPlayerIntent);
                                    closeThisFragment();
                                }
                                break;

                            case AUDIO:
                                // Audio opens only from a ready secure file; otherwise nothing
                                // happens and the overlay stays open.
                                if (chatMessageInfo.isSecureFileExists() && !AttachmentDownloadingJobIntentService.isDownloading(chatMessageInfo.getFilePath(getContext()))) {
                                    if (mainFragmentListener != null) {
                                        Bundle bundle = new BundleBuilder()
                                                .putString(decodeString(17, '\0', 6).intern(), decodeString(154, '\0', 17).intern())
                                                .putParcelable(decodeString(62, '\0', 15).intern(), new BundleBuilder()
                                                        .putParcelable(decodeString(0, '\0', 17).intern(), chatMessageInfo)
                                                        .build())
                                                .build();
                                        mainFragmentListener.updateFrontFragment(bundle);
                                    }
                                }
                                break;

                            case TEXT:
                                if (mainFragmentListener != null) {
                                    Bundle bundle = new BundleBuilder()
                                            .putString(decodeString(17, '\0', 6).intern(), decodeString(23, '\u7bf7', 17).intern())
                                            .putInt(decodeString(40, '\ucb61', 9).intern(), R.anim.no_anim)
                                            .putInt(decodeString(49, '\0', 13).intern(), R.anim.no_anim)
                                            .putParcelable(decodeString(62, '\0', 15).intern(), new BundleBuilder()
                                                    .putParcelable(decodeString(0, '\0', 17).intern(), chatMessageInfo)
                                                    .build())
                                            .build();
                                    mainFragmentListener.updateFrontFragment(bundle);
                                }
                                break;

                            case DOCUMENT:
                                // Same flow as the self-destruct document case, minus the
                                // used-time bookkeeping.
                                File file = new File(chatMessageInfo.getFilePath(getContext()));

                                if (chatMessageInfo.isSecureFileExists() && !AttachmentDownloadingJobIntentService.isDownloading(chatMessageInfo.getFilePath(getContext()))) {
                                    Intent intent = new Intent(decodeString(125, '\uf5fd', 26).intern());
                                    String extension = MediaUtils.getFileExtension(chatMessageInfo.getDocumentName());
                                    if (decodeString(151, '\u9e1d', 3).intern().equals(extension)) {
                                        PDFViewActivity.startPDFViewActivity(file, chatMessageInfo.getDocumentName(), chatMessageInfo, getContext());
                                        closeThisFragment();
                                        return;
                                    }
                                    // The close is skipped when no app can handle the intent,
                                    // leaving the prompt visible.
                                    intent.setDataAndType(FileUtil.parseUri(file, true, true), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        startActivity(intent);
                                        closeThisFragment();
                                    } catch (ActivityNotFoundException e) {
                                        LogUtil.printStackTrace(e);
                                    }
                                }
                                break;

                            case GPS:
                                try {
                                    String storedLocationName = chatMessageInfo.getLocationName();
                                    // Same fallback name and URI layout as in the self-destruct
                                    // GPS case.
                                    String locationName = (storedLocationName != null) ? storedLocationName : decodeString(171, '\ua922', 7).intern();

                                    startActivity(new Intent(decodeString(125, '\uf5fd', 26).intern(),
                                            Uri.parse(decodeString(178, '\u10a8', 4).intern() +
                                                    chatMessageInfo.getLatitude() +
                                                    decodeString(182, '\0', 1).intern() +
                                                    chatMessageInfo.getLongitude() +
                                                    decodeString(183, '\uc5f4', 3).intern() +
                                                    chatMessageInfo.getLatitude() +
                                                    decodeString(182, '\0', 1).intern() +
                                                    chatMessageInfo.getLongitude() +
                                                    decodeString(186, '\0', 2).intern() +
                                                    locationName +
                                                    decodeString(188, '\u0498', 2).intern())));
                                    closeThisFragment();
                                } catch (Exception e) {
                                    LogUtil.printStackTrace(e);
                                }
                                break;
                        }
                    }
                } else {
                    // A wrong PIN sets the error flag on the in-memory message, saves it on the
                    // thread pool, and broadcasts the updated message locally with a true flag so
                    // listeners can refresh it. The boxes are not cleared and the overlay stays
                    // open.
                    chatMessageInfo.setTransmissionError(true);

                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            QueryDataSource.getInstance(getContext()).getChatDatabaseController().updateChatMessageTransmissionError(chatMessageInfo);
                        }
                    });

                    // A local broadcast stays inside the app's process, and the message is
                    // attached so receivers need not reload it.
                    Intent chatMessageUpdateIntent = new Intent(decodeString(222, '\uf86c', 64).intern());
                    chatMessageUpdateIntent.putExtra(decodeString(286, '\u08cf', 20).intern(), true);
                    chatMessageUpdateIntent.putExtra(decodeString(204, '\u752a', 18).intern(), chatMessageInfo);
                    LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(chatMessageUpdateIntent);

                    return;
                }
            } else {
                // Reached when the message is null or has no stored PIN.
                UserInterfaceManager.showInfoDialog(getString(R.string.error), getString(R.string.error_chat_private_content_screen_captured), getActivity());
            }
        }
	}

	/**
	 * Clears the last filled box, scanning from edt4 back to edt1, then focuses it and disables
	 * Open. Example: edt1 and edt2 filled clears edt2 and keeps focus there. With every box empty
	 * it only focuses edt1. Clearing edt1 to edt3 also fires that box's watcher with length 0,
	 * which keeps focus on the same box.
	 */
	private void backSpacePressed() {
		try {
			if (isAdded()) {
				if (editTextHasText(edt4)) {
					edt4.setText("");
					edt4.requestFocusFromTouch();
                    txtOpen.setEnabled(false);
				} else if (editTextHasText(edt3)) {
					edt3.setText("");
					edt3.requestFocusFromTouch();
                    txtOpen.setEnabled(false);
				} else if (editTextHasText(edt2)) {
					edt2.setText("");
					edt2.requestFocusFromTouch();
                    txtOpen.setEnabled(false);
				} else if (editTextHasText(edt1)) {
					edt1.setText("");
					edt1.requestFocusFromTouch();
                    txtOpen.setEnabled(false);
				} else {
					edt1.requestFocusFromTouch();
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Does nothing when the fragment is no longer added or no main fragment listener is set.
	 */
	private void closeThisFragment() {
		if (isAdded()) {
			KeyboardUtil.hideSoftKeyBoard(getActivity());

            if (mainFragmentListener != null) {
                // The request carries a type value plus four animation entries, all no_anim, two
                // of them under the same keys the text-message bundle uses.
                Bundle bundle = new BundleBuilder()
                        .putString(decodeString(17, '\0', 6).intern(), decodeString(306, '\u8252', 6).intern())
                        .putInt(decodeString(312, '\uc6e4', 10).intern(), R.anim.no_anim)
                        .putInt(decodeString(40, '\ucb61', 9).intern(), R.anim.no_anim)
                        .putInt(decodeString(322, '\0', 14).intern(), R.anim.no_anim)
                        .putInt(decodeString(49, '\0', 13).intern(), R.anim.no_anim)
                        .build();
                mainFragmentListener.updateFrontFragment(bundle);
            }
		}
	}

	/**
	 * Returns false when the fragment is not added, the box is null (as after onDestroy), or the
	 * box is empty.
	 */
	private boolean editTextHasText(EditText pinView) {
        if (isAdded()) {
            if (pinView != null && pinView.getText().length() > 0) {
                return true;
            }
        }
		return false;
	}

    /**
     * Builds each output character as encodedChars[startIndex + i] XOR (i * decodeKey) XOR
     * keySuffix, cut down to 16 bits. At i = 0 the product is 0, so the first character is the
     * table entry XOR keySuffix, and with keySuffix '\0' it is copied unchanged. A length of 0
     * returns an empty string without reading the table. Callers intern the result so equal
     * strings share one instance.
     */
    private static String decodeString(int startIndex, char keySuffix, int length) {
        char[] decodedChars = new char[length];
        for (int i = 0; i < length; i++) {
            // The long multiplication wraps on overflow, which is harmless here because the char
            // cast keeps only the low 16 bits.
            long key = ((long) i) * decodeKey;
            decodedChars[i] = (char) (encodedChars[startIndex + i] ^ key ^ keySuffix);
        }

        return new String(decodedChars);
    }
}
