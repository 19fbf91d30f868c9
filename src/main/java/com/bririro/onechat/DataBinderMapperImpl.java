/*
 * Turns an inflated view and its layout resource id into the matching binding object for thirteen
 * layouts, and maps tag strings back to layout ids. getDataBinder first translates the resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 13. It then checks the root view's
 * tag against the expected "layout/<name>_0" string before it builds the binding. getLayoutId goes
 * the other way through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. All three tables are filled in static initialisers.
 */
package com.bririro.onechat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririro.onechat.databinding.ItemAngelsBindingImpl;
import com.bririro.onechat.databinding.ItemConversationBindingImpl;
import com.bririro.onechat.databinding.ItemGameBindingImpl;
import com.bririro.onechat.databinding.ItemGiftBindingImpl;
import com.bririro.onechat.databinding.ItemLanguageBindingImpl;
import com.bririro.onechat.databinding.ItemMembershipBannerBindingImpl;
import com.bririro.onechat.databinding.ItemMyCoinBindingImpl;
import com.bririro.onechat.databinding.ItemPaymentMethodsBindingImpl;
import com.bririro.onechat.databinding.ItemPhotoBindingImpl;
import com.bririro.onechat.databinding.ItemVideoBindingImpl;
import com.bririro.onechat.databinding.ItemVideoMessageBindingImpl;
import com.bririro.onechat.databinding.ItemVipTypeBindingImpl;
import com.bririro.onechat.databinding.LayoutGiftPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free to
   * mean that this mapper does not handle the layout.
   */
  private static final int LAYOUT_ITEMANGELS = 1;

  private static final int LAYOUT_ITEMCONVERSATION = 2;

  private static final int LAYOUT_ITEMGAME = 3;

  private static final int LAYOUT_ITEMGIFT = 4;

  private static final int LAYOUT_ITEMLANGUAGE = 5;

  private static final int LAYOUT_ITEMMEMBERSHIPBANNER = 6;

  private static final int LAYOUT_ITEMMYCOIN = 7;

  private static final int LAYOUT_ITEMPAYMENTMETHODS = 8;

  private static final int LAYOUT_ITEMPHOTO = 9;

  private static final int LAYOUT_ITEMVIDEO = 10;

  private static final int LAYOUT_ITEMVIDEOMESSAGE = 11;

  private static final int LAYOUT_ITEMVIPTYPE = 12;

  private static final int LAYOUT_LAYOUTGIFTPAGE = 13;

  /**
   * Keyed by R.layout resource id, valued by local code; the capacity of 13 matches the thirteen
   * put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // A layout added here without a matching case in getDataBinder falls through the switch and
    // yields null. A layout added without an InnerLayoutIdLookup entry cannot be found by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_angels, LAYOUT_ITEMANGELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_membership_banner, LAYOUT_ITEMMEMBERSHIPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_coin, LAYOUT_ITEMMYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_methods, LAYOUT_ITEMPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_message, LAYOUT_ITEMVIDEOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_type, LAYOUT_ITEMVIPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gift_page, LAYOUT_LAYOUTGIFTPAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns three further mappers: the data binding library's base adapters and two library
    // modules. The initial capacity of 3 matches the three additions.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valralix.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id reads back as 0. For example, a layout id that is not listed above skips the
    // whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so any listed layout whose root view has no tag
      // throws RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMANGELS: {
          // Only the "_0" tag is accepted. Calling equals on the literal works for any Object tag,
          // so a non-String tag, or for example "layout/item_angels_1", fails the match and throws
          // IllegalArgumentException.
          if ("layout/item_angels_0".equals(tag)) {
            return new ItemAngelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_angels is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATION: {
          if ("layout/item_conversation_0".equals(tag)) {
            return new ItemConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAME: {
          if ("layout/item_game_0".equals(tag)) {
            return new ItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFT: {
          if ("layout/item_gift_0".equals(tag)) {
            return new ItemGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERSHIPBANNER: {
          if ("layout/item_membership_banner_0".equals(tag)) {
            return new ItemMembershipBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_membership_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOIN: {
          if ("layout/item_my_coin_0".equals(tag)) {
            return new ItemMyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTMETHODS: {
          if ("layout/item_payment_methods_0".equals(tag)) {
            return new ItemPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOMESSAGE: {
          if ("layout/item_video_message_0".equals(tag)) {
            return new ItemVideoMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPTYPE: {
          if ("layout/item_vip_type_0".equals(tag)) {
            return new ItemVipTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIFTPAGE: {
          if ("layout/layout_gift_page_0".equals(tag)) {
            return new LayoutGiftPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gift_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the thirteen listed ones, because each case either
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Exact string lookup: "layout/item_gift_0" gives R.layout.item_gift. The null check comes
    // before unboxing, so an absent key returns 0 rather than failing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a listed layout whose first view is tagged still returns null.
      // None of these layouts is bound from a view array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, since only one entry is stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of binding variable ids. The private constructor blocks instantiation, and the
   * table is filled when the class is first used.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 matches BR._all, the only binding id that BR declares.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The same thirteen layouts as INTERNAL_LAYOUT_ID_LOOKUP, but keyed by their "_0" tag string
     * and valued by the R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/item_angels_0", R.layout.item_angels);
      sKeys.put("layout/item_conversation_0", R.layout.item_conversation);
      sKeys.put("layout/item_game_0", R.layout.item_game);
      sKeys.put("layout/item_gift_0", R.layout.item_gift);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_membership_banner_0", R.layout.item_membership_banner);
      sKeys.put("layout/item_my_coin_0", R.layout.item_my_coin);
      sKeys.put("layout/item_payment_methods_0", R.layout.item_payment_methods);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_video_message_0", R.layout.item_video_message);
      sKeys.put("layout/item_vip_type_0", R.layout.item_vip_type);
      sKeys.put("layout/layout_gift_page_0", R.layout.layout_gift_page);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
