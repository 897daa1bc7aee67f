package app.biodata

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The secret that unlocks a stored card with biometrics, under the card's id. */
@Entity(tableName = "biodata")
class Biodata(
    @PrimaryKey @JvmField val id: String,
    @JvmField val secret: String?,
)
