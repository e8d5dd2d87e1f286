package app.logging.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import app.datastore.read
import app.logging.domain.LastActivationDateUseCase
import com.gardazo.fonts.LoggingInfo
import logging.LoggingInfoFileProvider
import java.util.Date

/**
 * The date of the last logged daily activation, kept in the logging-info file. Only one instance
 * may exist per process, as DataStore allows one store per file.
 */
class LastActivationLoggingDateStore(
    internal val dataStore: DataStore<LoggingInfo>,
) : LastActivationDateUseCase {

    /** A store never written, or one that fails to read, gives Date(0). */
    override suspend fun invoke(): Date =
        Date(dataStore.read(LoggingInfo.getDefaultInstance()).lastActivationLoggingDate)

    companion object {
        @JvmStatic
        fun create(context: Context): LastActivationLoggingDateStore =
            LastActivationLoggingDateStore(
                DataStoreFactory.create(
                    serializer = LoggingInfoSerializer,
                    produceFile = LoggingInfoFileProvider(context.applicationContext),
                ))
    }
}
