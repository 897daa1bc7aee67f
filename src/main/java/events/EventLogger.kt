package events

import android.os.Bundle

/**
 * Crashlytics' analytics event logger: each event goes to the analytics connector under the
 * Crashlytics origin "clx".
 */
class EventLogger(val connector: ug.a, val kind: Int) : zg.a {
    override fun b(name: String, params: Bundle?) = connector.d("clx", name, params ?: Bundle())
}
