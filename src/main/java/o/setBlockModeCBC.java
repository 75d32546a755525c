/*
 * Holds one installation response as an immutable value of five fields: a uri, fid, refresh token,
 * auth token and response code, any of which may be null. The nested builder collects the fields
 * through chained setters, and its onTransact call creates the value; that is the only
 * construction path, since the constructor is private. The overridden accessors expose the fields
 * under InstallationResponse's method names, and equals, hashCode and toString are all defined
 * over the same five fields.
 */
package o;

import com.google.firebase.installations.remote.InstallationResponse;
import com.google.firebase.installations.remote.TokenResult;

public final class setBlockModeCBC extends InstallationResponse {
   private final String uri;
   private final String fid;
   private final String refreshToken;
   private final TokenResult authToken;
   private final InstallationResponse.ResponseCode responseCode;

   private setBlockModeCBC(String uri, String fid, String refreshToken, TokenResult authToken, InstallationResponse.ResponseCode responseCode) {
      this.uri = uri;
      this.fid = fid;
      this.refreshToken = refreshToken;
      this.authToken = authToken;
      this.responseCode = responseCode;
   }

   @Override
   public String onTransact() {
      return this.uri;
   }

   @Override
   public String cancel() {
      return this.fid;
   }

   @Override
   public String INotificationSideChannel() {
      return this.refreshToken;
   }

   @Override
   public TokenResult asBinder() {
      return this.authToken;
   }

   @Override
   public InstallationResponse.ResponseCode asInterface() {
      return this.responseCode;
   }

   /**
    * Lists every field, with a null printed as the text null, so the refresh token and auth token
    * appear in full in the output.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("InstallationResponse{uri=");
      builder.append(this.uri);
      builder.append(", fid=");
      builder.append(this.fid);
      builder.append(", refreshToken=");
      builder.append(this.refreshToken);
      builder.append(", authToken=");
      builder.append(this.authToken);
      builder.append(", responseCode=");
      builder.append(this.responseCode);
      builder.append("}");
      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else if (!(other instanceof InstallationResponse)) {
         return false;
      } else {
         InstallationResponse response;
         mismatch: {
            response = (InstallationResponse)other;
            String text = this.uri;
            if (text == null) {
               if (response.onTransact() != null) {
                  return false;
               }
            } else if (!text.equals(response.onTransact())) {
               return false;
            }

            String fidValue = this.fid;
            if (fidValue == null) {
               if (response.cancel() != null) {
                  break mismatch;
               }
            } else if (!fidValue.equals(response.cancel())) {
               break mismatch;
            }

            text = this.refreshToken;
            if (text == null) {
               if (response.INotificationSideChannel() != null) {
                  break mismatch;
               }
            } else if (!text.equals(response.INotificationSideChannel())) {
               break mismatch;
            }

            TokenResult token = this.authToken;
            if (token == null) {
               if (response.asBinder() != null) {
                  break mismatch;
               }
            } else if (!token.equals(response.asBinder())) {
               break mismatch;
            }

            InstallationResponse.ResponseCode code = this.responseCode;
            if (code == null) {
               if (response.asInterface() == null) {
                  return result;
               }
            } else if (code.equals(response.asInterface())) {
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public int hashCode() {
      String text = this.uri;
      int responseCodeHash = 0;
      int uriHash;
      if (text == null) {
         uriHash = 0;
      } else {
         uriHash = text.hashCode();
      }

      text = this.fid;
      int fidHash;
      if (text == null) {
         fidHash = 0;
      } else {
         fidHash = text.hashCode();
      }

      text = this.refreshToken;
      int refreshTokenHash;
      if (text == null) {
         refreshTokenHash = 0;
      } else {
         refreshTokenHash = text.hashCode();
      }

      TokenResult token = this.authToken;
      int authTokenHash;
      if (token == null) {
         authTokenHash = 0;
      } else {
         authTokenHash = token.hashCode();
      }

      InstallationResponse.ResponseCode code = this.responseCode;
      if (code != null) {
         responseCodeHash = code.hashCode();
      }

      // Combines the five field hashes in order, counting null as 0. It starts with uriHash XOR
      // 1000003, then for each later field multiplies by 1000003 and XORs in that field's hash,
      // letting int overflow wrap. With every field null the result is still odd and so non-zero,
      // and because each step multiplies first, the position of a value affects the result.
      return ((((uriHash ^ 1000003) * 1000003 ^ fidHash) * 1000003 ^ refreshTokenHash) * 1000003 ^ authTokenHash) * 1000003 ^ responseCodeHash;
   }

   /**
    * Mutable builder: each setter stores one field and returns this so calls can be chained, and
    * any field left unset stays null in the built response. Calling onTransact more than once
    * yields separate responses that hold the builder's current values.
    */
   public static final class INotificationSideChannel extends InstallationResponse.asBinder {
      private InstallationResponse.ResponseCode responseCode;
      private String refreshToken;
      private String fid;
      private String uri;
      private TokenResult authToken;

      @Override
      public InstallationResponse.asBinder asInterface(String uri) {
         this.uri = uri;
         return this;
      }

      @Override
      public InstallationResponse.asBinder cancel(String fid) {
         this.fid = fid;
         return this;
      }

      @Override
      public InstallationResponse.asBinder asBinder(String refreshToken) {
         this.refreshToken = refreshToken;
         return this;
      }

      @Override
      public InstallationResponse.asBinder asInterface(TokenResult authToken) {
         this.authToken = authToken;
         return this;
      }

      @Override
      public InstallationResponse.asBinder cancel(InstallationResponse.ResponseCode responseCode) {
         this.responseCode = responseCode;
         return this;
      }

      @Override
      public InstallationResponse onTransact() {
         return new setBlockModeCBC(this.uri, this.fid, this.refreshToken, this.authToken, this.responseCode);
      }
   }
}
