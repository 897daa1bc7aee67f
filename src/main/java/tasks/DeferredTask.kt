package tasks

/** A step kept to run later: app.obnedor.callbacks' ClickActionRunnable kind 2 and ViewActionRunnable kind 1 run [callback], if there is one. */
class DeferredTask(@JvmField val callback: Runnable?)
