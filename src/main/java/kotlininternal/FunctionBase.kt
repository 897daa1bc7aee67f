package kotlininternal

/**
 * A function with a fixed [arity], the number of its arguments.
 */
interface FunctionBase<out R> : kotlin.Function<R> {
    /**
     * Number of parameters the function takes, for example 2 for a two-argument lambda.
     */
    val arity: Int
}
