/*
 * Runnable asking the CnxComCryptoManager singleton to check and update the current device pub-sub
 * node, using what access$1100 returns for the manager.
 */
package net.dalnevex.client.android.managers;

class XmppConnectionManager$4$5 implements Runnable 
{
	XmppConnectionManager$4$5(XmppConnectionManager$4 owner)
  	{
	    this.owner = owner;
	}
	
	
  	@Override
  	public void run() 
  	{
  		CnxComCryptoManager.getInstance().
    	
    	checkAndUpdateCurrentDevicePubSubNode(XmppConnectionManager.access$1100(owner.this$0));
  	}
  	
  	final XmppConnectionManager$4 owner; 

}
