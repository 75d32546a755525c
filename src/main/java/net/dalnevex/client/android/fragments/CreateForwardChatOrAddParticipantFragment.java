package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.ChatActivity;
import net.dalnevex.client.android.adapters.ContactsListAdapter;
import net.dalnevex.client.android.custom.views.stickylist.StickyListHeadersListView;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;

public class CreateForwardChatOrAddParticipantFragment extends MainFragment
{
	private static long decodeKey;

	private static int opCounter = 1;

	private static char[] encodedChars;

	public static String TYPE_CREATE_CHAT;

	public static String TYPE_FORWARD_CHAT;

	public static String TYPE_ADD_GROUP_CHAT_PARTICIPANT;

	public static String TYPE_SEND_SHARE;

	public static String TYPE_SELECT_CONTACT;

	private static int opIndex;

	EditText            edtSearch;

	ArrayList<ChatMessageInfo>         chatMessageInfos;

	LoadKnownContactsByServerAsyncTask loadKnownContactsByServerAsyncTask;

	ContactsListAdapter                contactsListAdapter;

	StickyListHeadersListView          listViewContacts;

	LinearLayout                       lytEmptyView;

	RelativeLayout                    lytHeader;

	TextView                           txtCreateGroup;

	TextView                           txtHeaderTitle;

	TextView                           txtIconClearSearch;

	UserIdentity                       currentRecipientInChat;

	String                              type;

	ProgressBar                         footerProgressBar;

	CreateForwardChatFragmentListener createForwardChatFragmentListener;

	private boolean flagLoadingList;

	static
	{
		initDecoder();
		TYPE_CREATE_CHAT = decodeString(71, '\u0000', 11).intern();
		TYPE_FORWARD_CHAT = decodeString(82, '\u0000', 12).intern();
		TYPE_ADD_GROUP_CHAT_PARTICIPANT = decodeString(94, '\u0000', 26).intern();
		TYPE_SEND_SHARE = decodeString(120, '\u0000', 10).intern();
		TYPE_SELECT_CONTACT = decodeString(130, '\uA182', 14).intern();
		int n = opCounter + 109;
		opIndex = n % 128;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
	{
		int n6 = opIndex + 21;
		opCounter = n6 % 128;

		View rootView = layoutInflater.inflate(R.layout.fragment_create_forward_chat_or_add_participant, container, false);
		txtHeaderTitle = (TextView)rootView.findViewById(R.id.txt_header_title);
		txtCreateGroup = (TextView)rootView.findViewById(R.id.txt_create_group);
		listViewContacts = (StickyListHeadersListView)rootView.findViewById(R.id.list_contacts);
		lytEmptyView = (LinearLayout)rootView.findViewById(R.id.contacts_list_empty_view);
		lytHeader = (RelativeLayout)rootView.findViewById(R.id.lyt_header);
		edtSearch = (EditText)rootView.findViewById(R.id.edt_search);
		TextView txtIconsearch = (TextView)rootView.findViewById(R.id.txt_icon_search);
		txtIconClearSearch = (TextView)rootView.findViewById(R.id.txt_icon_clear);
		txtIconsearch.setTypeface(AppearanceManager.getInstance(this.getContext()).getIconFont());
		txtIconClearSearch.setTypeface(AppearanceManager.getInstance(this.getContext()).getIconFont());
		LayoutInflater footerInflater = (LayoutInflater)this.getActivity().getSystemService(decodeString(0, '\u0000', 15).intern());
		View footerView = footerInflater.inflate(R.layout.footer_loader, null, false);
		footerProgressBar = (ProgressBar)footerView.findViewById(R.id.footer_progress_bar);
		Bundle arguments = this.getArguments();
		if (arguments != null)
		{
			if (arguments.containsKey(decodeString(15, '\u0000', 4).intern()))
			{
				type = arguments.getString(decodeString(15, '\u0000', 4).intern());
			}
			if (arguments.containsKey(decodeString(19, '\u0000', 18).intern()))
			{
				int n11 = opIndex + 63;
				opCounter = n11 % 128;
				chatMessageInfos = arguments.getParcelableArrayList(decodeString(19, '\u0000', 18).intern());
			}
			if (arguments.containsKey(decodeString(37, '\uD414', 22).intern()))
			{
				currentRecipientInChat = (UserIdentity)arguments.getParcelable(decodeString(37, '\uD414', 22).intern());
			}
		}
		contactsListAdapter = new ContactsListAdapter(new ArrayList<ContactInfo>(), getContext());
		listViewContacts.setAdapter(contactsListAdapter);
		listViewContacts.addFooterView(footerView);
		listViewContacts.post(new Runnable()
		{
			public void run()
			{
				if (CreateForwardChatOrAddParticipantFragment.this.listViewContacts != null)
				{
					listViewContacts.setOnScrollListener(new AbsListView.OnScrollListener()
					{
						public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
						{
							// Load the next page once the end of the list is reached
							if ((firstVisibleItem + visibleItemCount == totalItemCount) && (totalItemCount != 0) && (!flagLoadingList) && (contactsListAdapter.getCount() > 0))
							{
								fetchKnownContactsByServerFromLocalDb(false);
							}
						}

						public void onScrollStateChanged(AbsListView view, int scrollState) {}
					});
					listViewContacts.setOnItemClickListener(new AdapterView.OnItemClickListener()
					{
						public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
						{
							if (adapterView != null && CreateForwardChatOrAddParticipantFragment.this.isAdded())
							{
								try
								{
									KeyboardUtil.hideSoftKeyBoard(CreateForwardChatOrAddParticipantFragment.this.getActivity());
								}
								catch (Exception e)
								{
									LogUtil.printStackTrace(e);
								}
								ContactInfo contactInfo = (ContactInfo)adapterView.getItemAtPosition(position);
								if (contactInfo != null)
								{
									new GetContactDetailsAsyncTask(CreateForwardChatOrAddParticipantFragment.this, contactInfo.getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
								}
							}
						}
					});
				}
			}
		});
		if (TYPE_CREATE_CHAT.equals(type))
		{
			txtCreateGroup.setVisibility(View.VISIBLE);
			txtCreateGroup.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					if (mainFragmentListener != null)
					{
						UserInterfaceManager.showSelectLocalIdentityView(new UserInterfaceManager.LocalIdentitySelectListener()
						{
							private static int identityOpIndex;

							private static int identityOpCounter = 1;

							private static long identityDecodeKey = 9011061809643059080L;

							private static char[] identityEncodedChars = {};

							public void onLocalIdentitySelected(UserIdentity local)
							{
								mainFragmentListener.updateFrontFragment(new BundleBuilder().putString(decodeIdentityString(0, '\uCC78', 6).intern(), decodeIdentityString(6, '\u0000', 17).intern()).putBoolean(decodeIdentityString(23, '\u1149', 17).intern(), true).putParcelable(decodeIdentityString(40, '\u0000', 15).intern(), new BundleBuilder().putParcelable(decodeIdentityString(55, '\u0000', 25).intern(), local).build()).build());
								int n0 = identityOpIndex + 69;
								identityOpCounter = n0 % 128;
							}

							// Decodes an obfuscated string constant used by this listener
							private static String decodeIdentityString(int offset, char mask, int length)
							{
								int n8 = identityOpIndex + 11;
								identityOpCounter = n8 % 128;
								char[] c = new char[length];
								for (int index = 0; index < length; index++)
								{
									c[index] = (char)(int)(identityEncodedChars[offset + index] ^ index * identityDecodeKey ^ mask);
								}
								String s = new String(c);
								int n9 = identityOpCounter + 27;
								identityOpIndex = n9 % 128;
								return s;
							}
						}, false, CreateForwardChatOrAddParticipantFragment.this.getActivity());
					}
				}
			});
			txtHeaderTitle.setText(this.getString(R.string.contacts_chat));
		}
		else if (TYPE_FORWARD_CHAT.equals(type))
		{
			txtHeaderTitle.setText(this.getString(R.string.chat_forward_selection_screen_title));
		}
		else if (TYPE_ADD_GROUP_CHAT_PARTICIPANT.equals(type))
		{
			int n11 = opIndex + 99;
			opCounter = n11 % 128;
			txtHeaderTitle.setText(this.getString(R.string.chat_new_group_add_participant_screen_title));
			if (n11 % 2 == 0)
			{
				int trap = 91 / 0;
			}
		}
		else if (TYPE_SELECT_CONTACT.equals(type))
		{
			txtHeaderTitle.setText(this.getString(R.string.dialog_picker_contacts_title));
		}
		else if (TYPE_SEND_SHARE.equals(type))
		{
			int n17 = opIndex + 91;
			opCounter = n17 % 128;
			lytHeader.setVisibility(View.GONE);
		}
		TextView txtBack = (TextView)rootView.findViewById(R.id.txt_back);
		txtBack.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
		txtBack.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				CreateForwardChatOrAddParticipantFragment.this.closeThisFragment();
			}
		});
		edtSearch.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
				if (s.length() > 0)
				{
					txtIconClearSearch.setVisibility(View.VISIBLE);
					if (s.toString().trim().length() > 0)
					{
						fetchKnownContactsByServerFromLocalDb(true);
					}
				}
				else
				{
					fetchKnownContactsByServerFromLocalDb(true);
					txtIconClearSearch.setVisibility(View.GONE);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		txtIconClearSearch.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				edtSearch.setText("");
				KeyboardUtil.hideSoftKeyBoard(CreateForwardChatOrAddParticipantFragment.this.getContext(), edtSearch.getWindowToken());
			}
		});
		fetchKnownContactsByServerFromLocalDb(true);
		return rootView;
	}

	private void notifyCreateForwardChatFragmentListener(final FavouriteContactInfo finalFavouriteContactInfo)
	{
		if (finalFavouriteContactInfo != null)
		{
			if (TYPE_CREATE_CHAT.equals(type))
			{
				int n2 = opIndex + 119;
				opCounter = n2 % 128;
				if (createForwardChatFragmentListener != null)
				{
					createForwardChatFragmentListener.onCreateChat(finalFavouriteContactInfo);
				}
			}
			else if (TYPE_ADD_GROUP_CHAT_PARTICIPANT.equals(type))
			{
				if (createForwardChatFragmentListener != null)
				{
					createForwardChatFragmentListener.onRecipientContactSelected(finalFavouriteContactInfo);
				}
			}
			else if (TYPE_SELECT_CONTACT.equals(type))
			{
				if (createForwardChatFragmentListener != null)
				{
					createForwardChatFragmentListener.onRecipientContactSelected(finalFavouriteContactInfo);
				}
			}
			else if (TYPE_FORWARD_CHAT.equals(type))
			{
				UserInterfaceManager.showSelectLocalIdentityView(new UserInterfaceManager.LocalIdentitySelectListener()
				{
					public void onLocalIdentitySelected(UserIdentity local)
					{
						if (createForwardChatFragmentListener != null)
						{
							createForwardChatFragmentListener.onForwardChat(finalFavouriteContactInfo, chatMessageInfos, local);
						}
					}
				}, false, this.getActivity());
			}
			else if (TYPE_SEND_SHARE.equals(type))
			{
				int n12 = opIndex + 119;
				opCounter = n12 % 128;
				if (createForwardChatFragmentListener != null)
				{
					createForwardChatFragmentListener.onCreateChat(finalFavouriteContactInfo);
				}
			}
		}
		int n16 = opIndex + 95;
		opCounter = n16 % 128;
	}

	private void closeThisFragment()
	{
		int n5 = opCounter + 83;
		opIndex = n5 % 128;
		boolean added = isAdded();
		if (n5 % 2 != 0)
		{
			((CreateForwardChatOrAddParticipantFragment)null).superHashCode();
		}
		if (added && mainFragmentListener != null)
		{
			adjustSoftInputStateAccordingToParentActivity();
			Context context = this.getContext();
			KeyboardUtil.hideSoftKeyBoard(context, edtSearch.getWindowToken());
			mainFragmentListener.updateFrontFragment(new BundleBuilder().putString(decodeString(59, '\uE8CC', 6).intern(), decodeString(65, '\uF9EB', 6).intern()).build());
		}
		int n9 = opCounter + 25;
		opIndex = n9 % 128;
	}

	private void fetchKnownContactsByServerFromLocalDb(boolean clearPreviousList)
	{
		int n2 = opIndex + 73;
		opCounter = n2 % 128;
		if (this.loadKnownContactsByServerAsyncTask != null)
		{
			int n4 = opCounter + 109;
			opIndex = n4 % 128;
			if (this.loadKnownContactsByServerAsyncTask.getStatus() != AsyncTask.Status.FINISHED)
			{
				int n5 = opCounter + 7;
				opIndex = n5 % 128;
				this.loadKnownContactsByServerAsyncTask.cancel(true);
			}
		}
		this.loadKnownContactsByServerAsyncTask = new LoadKnownContactsByServerAsyncTask(this, clearPreviousList ? 0 : contactsListAdapter.getCount(), clearPreviousList);
		this.loadKnownContactsByServerAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onPrivacyStatusChanged()
	{
		int n0 = opCounter + 65;
		opIndex = n0 % 128;
		fetchKnownContactsByServerFromLocalDb(true);
		int n1 = opCounter + 63;
		opIndex = n1 % 128;
	}

	@Override
	public boolean onBackPressed()
	{
		int n0 = opIndex + 81;
		opCounter = n0 % 128;
		adjustSoftInputStateAccordingToParentActivity();
		return false;
	}

	private void adjustSoftInputStateAccordingToParentActivity()
	{
		if (!this.isAdded())
		{
			return;
		}
		int n3 = opIndex + 103;
		opCounter = n3 % 128;
		Activity activity = this.getActivity();
		if (activity == null)
		{
			return;
		}
		if (activity instanceof ChatActivity)
		{
			int n27 = opCounter + 5;
			opIndex = n27 % 128;
			if (n27 % 2 != 0)
			{
				activity.getWindow().setSoftInputMode(55);
			}
			else
			{
				activity.getWindow().setSoftInputMode(18);
			}
			int n31 = opCounter + 69;
			opIndex = n31 % 128;
			return;
		}
		activity.getWindow().setSoftInputMode(51);
		int n26 = opCounter + 101;
		opIndex = n26 % 128;
	}

	@Override
	public void onDestroy()
	{
		int n0 = opIndex + 21;
		opCounter = n0 % 128;
		super.onDestroy();
		listViewContacts = null;
		contactsListAdapter = null;
		txtHeaderTitle = null;
		lytEmptyView = null;
		edtSearch = null;
		txtIconClearSearch = null;
		txtCreateGroup = null;
		footerProgressBar = null;
		int n1 = opIndex + 121;
		opCounter = n1 % 128;
		if (n1 % 2 == 0)
		{
			int length = ((Object[])null).length;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		int n1 = opCounter + 67;
		opIndex = n1 % 128;
		super.onActivityCreated(savedInstanceState);
		int n2 = opIndex + 121;
		opCounter = n2 % 128;
	}

	@Override
	public void onAttach(Context context)
	{
		int n0 = opIndex + 113;
		opCounter = n0 % 128;
		super.onAttach(context);
		try
		{
			createForwardChatFragmentListener = (CreateForwardChatFragmentListener)this.getActivity();
			int n2 = opIndex + 73;
			opCounter = n2 % 128;
		}
		catch (Exception e)
		{
			LogUtil.printStackTrace(e);
		}
		int n3 = opCounter + 93;
		opIndex = n3 % 128;
		if (n3 % 2 != 0)
		{
			int length = ((Object[])null).length;
		}
	}

	@Override
	public void onDetach()
	{
		int n0 = opIndex + 121;
		opCounter = n0 % 128;
		super.onDetach();
		createForwardChatFragmentListener = null;
		int n2 = opIndex + 19;
		opCounter = n2 % 128;
	}

	// Decodes an obfuscated string constant
	private static String decodeString(int offset, char mask, int length)
	{
		char[] c = new char[length];
		int index = 0;
		while (index < length)
		{
			int n7 = opCounter + 115;
			opIndex = n7 % 128;
			if (n7 % 2 == 0)
			{
				c[index] = (char)(int)(encodedChars[offset + index] ^ index * decodeKey ^ mask);
				index++;
			}
			else
			{
				c[index] = (char)(int)((encodedChars[offset >>> index] | index % decodeKey) - mask);
				index += 112;
			}
		}
		String s = new String(c);
		int n8 = opIndex + 91;
		opCounter = n8 % 128;
		return s;
	}

	static void initDecoder()
	{
		decodeKey = -8664400664361545220L;
		encodedChars = new char[]{};
	}

	private int superHashCode()
	{
		return super.hashCode();
	}

	static class GetContactDetailsAsyncTask extends AsyncTask<String, String, ContactInfo>
	{
		private WeakReference<CreateForwardChatOrAddParticipantFragment> weakFragment = null;

		private int contactId;

		private GetContactDetailsAsyncTask(CreateForwardChatOrAddParticipantFragment fragment, int contactId)
		{
			weakFragment = new WeakReference<CreateForwardChatOrAddParticipantFragment>(fragment);
			this.contactId = contactId;
		}

		@Override
		protected ContactInfo doInBackground(String... params)
		{
			return QueryDataSource.getInstance(CnxComBaseApp.getContext()).getContactDatabaseController().getContactInfo(this.contactId);
		}

		@Override
		protected void onPostExecute(ContactInfo contactInfo)
		{
			final CreateForwardChatOrAddParticipantFragment fragment = weakFragment.get();
			if ((fragment != null) && (fragment.isAdded()))
			{
				UserInterfaceManager.showSelectRemoteIdentityView(fragment.getActivity(), contactInfo, true, new UserInterfaceManager.RemoteIdentitySelectListener()
				{
					public void onRemoteIdentitySelected(FavouriteContactInfo info)
					{
						if (fragment.isAdded())
						{
							fragment.notifyCreateForwardChatFragmentListener(info);
						}
					}
				});
			}
		}

		@Override
		protected void onPreExecute()
		{

		}
	}

	static class LoadKnownContactsByServerAsyncTask extends AsyncTask<String, String, ArrayList<ContactInfo>>
	{
		private WeakReference<CreateForwardChatOrAddParticipantFragment> weakFragment = null;

		private String nameFilter;

		private int    offset;

		private boolean clearPreviousList;

		private int    limit;

		private LoadKnownContactsByServerAsyncTask(CreateForwardChatOrAddParticipantFragment fragment, int offset, boolean clearPreviousList)
		{
			this.weakFragment = new WeakReference<>(fragment);
			this.offset = offset;
			this.clearPreviousList = clearPreviousList;
			this.limit = 50;
			fragment.flagLoadingList = true;
		}

		@Override
		protected ArrayList<ContactInfo> doInBackground(String... params)
		{
			CreateForwardChatOrAddParticipantFragment fragment = weakFragment.get();
			return (fragment != null) && (fragment.isAdded()) && (!isCancelled())
					? QueryDataSource.getInstance(fragment.getContext()).getContactDatabaseController().getServerKnownContactsWithoutInnerObjects(nameFilter, offset, limit)
					: null;
		}

		@Override
		protected void onPostExecute(ArrayList<ContactInfo> contactInfos)
		{
			CreateForwardChatOrAddParticipantFragment fragment = weakFragment.get();
			if ((fragment != null) && (fragment.isAdded()))
			{
				if (!isCancelled())
				{
					fragment.listViewContacts.setEmptyView(fragment.lytEmptyView);
					if (clearPreviousList)
					{
						fragment.contactsListAdapter.replaceItems(contactInfos);
					}
					else
					{
						fragment.contactsListAdapter.addItems(contactInfos);
					}
					if (contactInfos != null)
					{
						if (contactInfos.size() > 0)
						{
							fragment.flagLoadingList = false;
						}
					}
				}
				fragment.footerProgressBar.setVisibility(View.GONE);
			}
		}

		@Override
		protected void onPreExecute()
		{
			CreateForwardChatOrAddParticipantFragment fragment = weakFragment.get();
			if ((fragment != null) && (fragment.isAdded()))
			{
				if (!isCancelled())
				{
					nameFilter = fragment.edtSearch.getText().toString().trim();
					fragment.footerProgressBar.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public static interface CreateForwardChatFragmentListener
	{
		public void onCreateChat(FavouriteContactInfo recipientContactInfo);

		public void onForwardChat(FavouriteContactInfo recipientContactInfo, ArrayList<ChatMessageInfo> chatMessageInfos, UserIdentity sender);

		public void onRecipientContactSelected(FavouriteContactInfo recipientContactInfo);
	}
}
