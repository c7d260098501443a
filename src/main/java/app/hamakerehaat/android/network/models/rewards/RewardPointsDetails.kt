/*
 * Reward point totals; every field defaults to zero, so RewardPointsDetails() is an empty balance.
 */
package app.hamakerehaat.android.network.models.rewards

data class RewardPointsDetails(val points: Int = 0, val pointsValue: Double = 0.0, val redeemedPoints: Int = 0)
