package o;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Result holding a sign-in account together with its {@link com.google.android.gms.common.api.Status}.
 */
@Deprecated
public class BaseMenuPresenter implements getExpandedItem {
  private final GoogleSignInAccount account;
  private final Status status;

  /**
   * Both values are stored as given, with no null check.
   */
  public BaseMenuPresenter(GoogleSignInAccount account, Status status) {
    this.account = account;
    this.status = status;
  }

  /** Returns the account this result was created with. */
  public GoogleSignInAccount asBinder() {
    return account;
  }

  @Override
  public Status getStatus() {
    return status;
  }
}
