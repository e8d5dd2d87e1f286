/*
 * Single-consumer actor: accept queues messages in an unbounded channel, and after start one
 * coroutine on the computation dispatcher passes them to handler one at a time, in order.
 */
package app.tasks

import app.flow.AppDispatchers
import app.flow.MessageSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class ActorImpl<Message>(private val handler: suspend (message: Message) -> Unit, dispatcherProvider: AppDispatchers) : MessageSink<Message> {

    private val mailbox = Channel<Message>(Int.MAX_VALUE)

    private val scope = CoroutineScope(dispatcherProvider.computation())

    private val job: Job = scope.launch(start = CoroutineStart.LAZY) {
        while (true) {
            handler(mailbox.receive())
        }
    }

    /**
     * Messages sent before start are buffered, not lost.
     */
    override fun accept(message: Message) {
        mailbox.trySend(message)
    }

    fun start() {
        job.start()
    }
}
