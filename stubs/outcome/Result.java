// Stand-in: kotlin.Result (exceptionOrNull-impl) under the name outcome.Result.
package outcome;

public final class Result {
    private Result() {}

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
