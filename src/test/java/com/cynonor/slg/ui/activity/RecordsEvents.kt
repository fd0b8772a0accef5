/*
 * Subclasses register themselves inside each test, and the @After method runs after every test, so
 * a recorder never stays subscribed into the next one.
 */
package com.cynonor.slg.ui.activity

import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.junit.After

/** Base of the tests that look at the bus: once registered (EventBusUtil.register(this)), [events] gets (code, data) of each post. */
abstract class RecordsEvents {
    val events = mutableListOf<Pair<Int, Any?>>()

    @Subscribe
    fun on(e: EventMessage<*>) {
        events += e.code to e.data
    }

    @After
    fun unregister() = EventBusUtil.unregister(this)
}
