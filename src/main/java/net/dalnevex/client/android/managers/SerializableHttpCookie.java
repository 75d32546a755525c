/*
 * Wraps a java.net.HttpCookie so it can go through Java object serialization, since HttpCookie is
 * not Serializable itself. Both cookie fields are transient. writeObject writes the cookie's
 * attributes one by one, and readObject rebuilds a new HttpCookie from them in the same order.
 * After deserialization, getCookie returns the rebuilt cookie; otherwise it returns the one passed
 * to the constructor.
 */
package net.dalnevex.client.android.managers;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

public class SerializableHttpCookie implements Serializable {
    private static final long serialVersionUID = 6374381323722046732L;

    /**
     * After deserialization this final field stays null, because transient fields are skipped and
     * this class's constructor does not run; decodedCookie carries the value instead.
     */
    private transient final HttpCookie cookie;
    private transient HttpCookie decodedCookie;

    public SerializableHttpCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    public HttpCookie getCookie() {
        HttpCookie bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }
        return bestCookie;
    }

    /**
     * The order of these writes is the stream format: readObject must read the same types in the
     * same sequence, or values land in the wrong setters or reading fails.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        HttpCookie cookie = getCookie();
        oos.writeObject(cookie.getName());
        oos.writeObject(cookie.getValue());
        oos.writeObject(cookie.getComment());
        oos.writeObject(cookie.getCommentURL());
        oos.writeObject(cookie.getDomain());
        oos.writeLong(cookie.getMaxAge());
        oos.writeObject(cookie.getPath());
        oos.writeObject(cookie.getPortlist());
        oos.writeInt(cookie.getVersion());
        oos.writeBoolean(cookie.getSecure());
        oos.writeBoolean(cookie.getDiscard());
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        String name = (String) ois.readObject();
        String value = (String) ois.readObject();
        // Name and value go into the constructor, and HttpCookie rejects an illegal name with
        // IllegalArgumentException, so a corrupt stream can fail here.
        decodedCookie = new HttpCookie(name, value);
        decodedCookie.setComment((String) ois.readObject());
        decodedCookie.setCommentURL((String) ois.readObject());
        decodedCookie.setDomain((String) ois.readObject());
        decodedCookie.setMaxAge(ois.readLong());
        decodedCookie.setPath((String) ois.readObject());
        decodedCookie.setPortlist((String) ois.readObject());
        decodedCookie.setVersion(ois.readInt());
        decodedCookie.setSecure(ois.readBoolean());
        decodedCookie.setDiscard(ois.readBoolean());
    }
}
