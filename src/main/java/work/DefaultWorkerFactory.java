/*
 * Concrete WorkerFactory that adds nothing, so workers come only from the reflective
 * instantiateWorker.
 */
package work;

public final class DefaultWorkerFactory extends WorkerFactory {
}
