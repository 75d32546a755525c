/*
 * Listens for stanzas and wraps each one in an XmppConnectionManager$9$1 task. The task is posted
 * to the object returned by XmppConnectionManager.access$600, and the stanza is dropped when that
 * object is null.
 */
package net.dalnevex.client.android.managers;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

class XmppConnectionManager$9 implements StanzaListener {
   final XmppConnectionManager manager;

   XmppConnectionManager$9(XmppConnectionManager manager) {
      this.manager = manager;
   }

   @Override
   public void processStanza(Stanza stanza) {
      if (XmppConnectionManager.access$600(this.manager) != null) {
         XmppConnectionManager.access$600(this.manager).post(new XmppConnectionManager$9$1(this, stanza));
      }

   }
}
