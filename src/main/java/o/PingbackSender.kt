/*
 * Contract for sending a session's pingback, delivering the PingbackResponse to a callback and
 * returning a Future.
 */
package o

import com.giphy.sdk.analytics.models.Session
import com.giphy.sdk.analytics.network.response.PingbackResponse
import java.util.concurrent.Future

interface PingbackSender {

    fun send(session: Session, callback: getDarkScrim<in PingbackResponse>): Future<*>

}
