/*
 * Navigation directions from the home screen to the status detail and video player destinations,
 * each carrying one UserDetail as the "user" argument. Callers use the companion factories, which
 * hide the private direction types behind NavDirections. NavController reads the action id and the
 * argument bundle from these directions.
 */
package com.bririro.onechat.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bririro.onechat.R
import com.bririro.onechat.model.UserDetail
import java.io.Serializable
import java.lang.UnsupportedOperationException
import kotlin.Int
import kotlin.Suppress

public class HomeFragmentDirections private constructor() {
  /**
   * Being a data class, two directions for equal users compare equal.
   */
  private data class ToStatusDetailFragment(
    public val user: UserDetail
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_status_detail_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // UserDetail is Parcelable through @Parcelize, so this first branch is always taken; the
      // Serializable branch and the exception cover types that are neither.
      if (Parcelable::class.java.isAssignableFrom(UserDetail::class.java)) {
        result.putParcelable("user", this.user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserDetail::class.java)) {
        result.putSerializable("user", this.user as Serializable)
      } else {
        throw UnsupportedOperationException(UserDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Packs its argument the same way as ToStatusDetailFragment, but under the
   * to_video_player_fragment action.
   */
  private data class ToVideoPlayerFragment(
    public val user: UserDetail
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_video_player_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UserDetail::class.java)) {
        result.putParcelable("user", this.user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserDetail::class.java)) {
        result.putSerializable("user", this.user as Serializable)
      } else {
        throw UnsupportedOperationException(UserDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun toStatusDetailFragment(user: UserDetail): NavDirections = ToStatusDetailFragment(user)

    public fun toVideoPlayerFragment(user: UserDetail): NavDirections = ToVideoPlayerFragment(user)
  }
}
