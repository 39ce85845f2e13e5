package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jallenia.ad.SQAdManager
import com.jallenia.startover_lib.taskchain.TaskType

interface TaskHandler {
    fun handleTask(taskType: TaskType)
}

/**
 * Runs an activity's start-up tasks in order. Each is handed to the [TaskHandler]; [TaskType.PRIVACY]
 * waits for [markDone], the others are ad slots and end when their ad does.
 */
object TaskChainRunner {
    private class Chain(val tasks: ArrayDeque<TaskType>, val handler: TaskHandler) {
        var current: TaskType? = null
    }

    private val chains = HashMap<Activity, Chain>()

    fun start(activity: Activity, tasks: ArrayList<TaskType>, handler: TaskHandler) {
        chains[activity] = Chain(ArrayDeque(tasks), handler)
        next(activity)
    }

    fun markDone(activity: Activity, taskType: TaskType) {
        if (chains[activity]?.current == taskType) next(activity)
    }

    /** Lets the chain go with [activity]: it ends when the activity is destroyed. */
    fun release(activity: Activity) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) chains.remove(activity)
        })
    }

    private fun next(activity: Activity) {
        val chain = chains[activity] ?: return
        val task = chain.tasks.removeFirstOrNull() ?: return run { chains.remove(activity) }
        chain.current = task
        chain.handler.handleTask(task)
        if (task != TaskType.PRIVACY) SQAdManager.loadAd(activity, if (task == TaskType.RED_PACKET) "reward" else "interstitial") {
            markDone(activity, task)
        }
    }
}
