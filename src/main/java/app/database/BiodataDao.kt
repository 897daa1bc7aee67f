package app.database

import app.biodata.Biodata

/** The `biodata` table: the biometric secret kept for each stored card. */
interface BiodataDao {
    suspend fun insert(biodata: Biodata)

    suspend fun getSecret(id: String): String?

    suspend fun deleteById(id: String)
}
