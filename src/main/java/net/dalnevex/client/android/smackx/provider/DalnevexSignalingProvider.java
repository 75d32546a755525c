package net.dalnevex.client.android.smackx.provider;

import net.dalnevex.client.android.smackx.element.DalnevexSignalingElement;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;

public class DalnevexSignalingProvider extends ExtensionElementProvider<DalnevexSignalingElement.DalnevexSignalingExtension> {
    @Override
    public DalnevexSignalingElement.DalnevexSignalingExtension parse(XmlPullParser parser, int initialDepth) {
        return new DalnevexSignalingElement.DalnevexSignalingExtension();
    }
}
