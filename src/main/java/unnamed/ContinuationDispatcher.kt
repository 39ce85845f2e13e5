/*
 * A file-private class that inherits DispatchBase and adds nothing.
 */
package unnamed

private class ContinuationDispatcher : DispatchBase()
