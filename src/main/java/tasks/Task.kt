package tasks

/**
 * A unit of background work for [runner.TaskRunner].
 */
class Task(val action: Runnable)
