package app.tracking

import app.geo.BaseSection
import app.payment.model.AppRepository
import app.repository.AppDependencies
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class PerformanceTracker(repositoryProvider: AppDependencies) : BaseSection(repositoryProvider), AppRepository.AuthRepository {

    private val firebasePerformance: FirebasePerformance = FirebasePerformance.getInstance()

    /**
     * Starts a Firebase Performance Trace.
     */
    override fun startTrace(event: String): Trace {
        // The trace is already running when returned; the caller must pass it to stopTrace.
        return firebasePerformance.newTrace(event).apply { start() }
    }

    /**
     * Stops the given Firebase Performance Trace.
     */
    override fun stopTrace(trace: Any) {
        (trace as? Trace)?.stop()
    }

    /**
     * A server error is recorded as a trace named after it, started and stopped by logEvent.
     */
    override fun createServerErrorEvent(name: String): Any = firebasePerformance.newTrace(name)

    override fun logEvent(event: Any) {
        (event as? Trace)?.apply {
            start()
            stop()
        }
    }
}
