/*
 * Wraps Firebase Performance traces. startTrace creates a named trace, starts it and returns it,
 * and the caller must pass that same object to stopTrace. stopTrace stops it only if it is a Trace
 * and ignores any other value.
 */
package ua.com.renritra.data.datasource.sections.analytics

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.datasource.sections.BaseRepository
import ua.com.renritra.domain.contract.DataSource

class FirebaseAnalyticsRepository(
    repositoryProvider: RepositoryProvider
) : BaseRepository(repositoryProvider), DataSource.FirebaseAnalyticsSection {

    private val firebasePerformance: FirebasePerformance = FirebasePerformance.getInstance()

    override fun stopTrace(trace: Any) {
        (trace as? Trace)?.stop()
    }

    override fun startTrace(event: String): Trace {
        return firebasePerformance.newTrace(event).apply { start() }
    }
}
