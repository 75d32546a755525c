package o

import kotlin.random.Random

internal open class getMemoryUsed : getGoal() {
    private fun isSdkNullOrAtLeast(version: Int): Boolean {
        val sdkInt = Api34SdkCheck.getSdkInt
        return (sdkInt == null) || (sdkInt >= version)
    }

    // Reads SDK_INT by reflection; stays null when the field is missing or not positive.
    private object Api34SdkCheck {
        @JvmField
        val getSdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    override fun asInterface(): Random =
        if (isSdkNullOrAtLeast(34)) getVerticalBias() else super.asInterface()
}
