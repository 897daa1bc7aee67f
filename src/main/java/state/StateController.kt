package state

/** Whether a screen part is active; app.obnedor.callbacks.ViewActionRunnable's last kind turns it off. */
class StateController {
    var active = true
}
