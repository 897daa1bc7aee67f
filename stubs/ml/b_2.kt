// Stands in for the two continuations the Kotlin stdlib's createCoroutineUnintercepted builds for a
// suspend function that is no BaseContinuationImpl (anonymous classes of
// kotlin.coroutines.intrinsics): b_2 under the empty context, c_2 under any other. Both hand on to
// the continuation createCoroutineUnintercepted makes.
package ml

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

@Suppress("UNCHECKED_CAST")
private fun create(completion: Continuation<Any?>, block: Function2<Any?, Continuation<Any?>, Any?>, receiver: Any?) =
    (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>

class b_2(completion: Continuation<Any?>, block: Function2<Any?, Continuation<Any?>, Any?>, receiver: Any?) :
    Continuation<Any?> by create(completion, block, receiver)

class c_2(completion: Continuation<Any?>, context: CoroutineContext, block: Function2<Any?, Continuation<Any?>, Any?>, receiver: Any?) :
    Continuation<Any?> by create(completion, block, receiver)
