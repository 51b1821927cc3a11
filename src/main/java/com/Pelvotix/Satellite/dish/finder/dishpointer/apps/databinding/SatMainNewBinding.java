/*
 * Holds direct references to the widgets of the satmainnew layout so that callers reach them as
 * fields instead of searching the view tree each time. An instance comes from inflate, which
 * inflates the layout resource and passes the result to bind, or from bind directly when the view
 * already exists. bind looks up each required widget by resource ID in a fixed order. It stops at
 * the first ID that is absent and throws a NullPointerException naming it. It calls the private
 * constructor only when every lookup succeeds, so every instance holds a non-null reference in
 * each field, and the root is exposed both as baseLayout and through getRoot.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.airbnb.lottie.LottieAnimationView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The constructor is private, so instances come only from bind or from one of the inflate
 * overloads that end in bind.
 */
public final class SatMainNewBinding {
   /**
    * Kept private and read through getRoot. It is the same object as baseLayout, because bind
    * passes the received view for both arguments.
    */
   private final ConstraintLayout rootView;
   /**
    * Like every widget field here, it is public and final: callers read it directly but cannot
    * reassign it. The reference is fixed when bind runs and is not updated if the view hierarchy
    * changes later.
    */
   public final ConstraintLayout baseLayout;
   public final FrameLayout adViewContainer;
   public final TextView addressText;
   public final LottieAnimationView animationView;
   public final TextView aziButton;
   public final ConstraintLayout aziLayout;
   public final CardView cardView;
   public final TextView cityText;
   public final ConstraintLayout compassTopBar;
   public final ConstraintLayout locationLayout;
   public final ConstraintLayout panelsLayout;
   public final ConstraintLayout mapRowLayout;
   public final TextView eleButton;
   public final ConstraintLayout eleLayout;
   public final TextView eleLayoutText;
   public final ConstraintLayout eleContentLayout;
   public final ConstraintLayout skewContentLayout;
   public final ConstraintLayout helpContentLayout;
   public final GifImageView gifView;
   public final ConstraintLayout helpLayout;
   public final ImageView helpImage;
   public final ImageButton homeButton;
   public final ImageButton infoButton;
   public final FrameLayout mapLayout;
   public final LinearLayout tabBarLayout;
   public final ImageView mainImageDial;
   public final ImageView mainImageHands;
   public final TextView mapIconText;
   public final ConstraintLayout pleaseSelectLayout;
   public final ImageView previewMap;
   public final ImageView satelliteLogo;
   public final FrameLayout satcomButtonLayout;
   public final TextView selectSatelliteText;
   /**
    * nativeAdLayout and nativeAdLayout2 are looked up under two separate IDs, so the layout must
    * declare both; dropping either one makes bind throw with that ID.
    */
   public final FrameLayout nativeAdLayout;
   public final FrameLayout nativeAdLayout2;
   public final TextView skewButton;
   public final ConstraintLayout skewLayout;
   public final TextView skewLayoutText;
   public final TextView sotwLabel;
   public final TextView locationLabel;
   public final TextView pleaseSelectText;
   public final TextView aziTitleText;
   public final TextView eleTitleText;
   public final TextView skewTitleText;
   public final TextView eleHintText;
   public final TextView helpIntroText;
   public final TextView helpTitleText;

   /**
    * Only stores its arguments in the fields of the same names and checks nothing itself. It
    * relies on bind having confirmed that each argument is non-null. Several parameters share a
    * type, so the argument order in bind must match this parameter list exactly.
    */
   private SatMainNewBinding(ConstraintLayout rootView, ConstraintLayout baseLayout, FrameLayout adViewContainer, TextView addressText, LottieAnimationView animationView, TextView aziButton, ConstraintLayout aziLayout, CardView cardView, TextView cityText, ConstraintLayout compassTopBar, ConstraintLayout locationLayout, ConstraintLayout panelsLayout, ConstraintLayout mapRowLayout, TextView eleButton, ConstraintLayout eleLayout, TextView eleLayoutText, ConstraintLayout eleContentLayout, ConstraintLayout skewContentLayout, ConstraintLayout helpContentLayout, GifImageView gifView, ConstraintLayout helpLayout, ImageView helpImage, ImageButton homeButton, ImageButton infoButton, FrameLayout mapLayout, LinearLayout tabBarLayout, ImageView mainImageDial, ImageView mainImageHands, TextView mapIconText, ConstraintLayout pleaseSelectLayout, ImageView previewMap, ImageView satelliteLogo, FrameLayout satcomButtonLayout, TextView selectSatelliteText, FrameLayout nativeAdLayout, FrameLayout nativeAdLayout2, TextView skewButton, ConstraintLayout skewLayout, TextView skewLayoutText, TextView sotwLabel, TextView locationLabel, TextView pleaseSelectText, TextView aziTitleText, TextView eleTitleText, TextView skewTitleText, TextView eleHintText, TextView helpIntroText, TextView helpTitleText) {
      this.rootView = rootView;
      this.baseLayout = baseLayout;
      this.adViewContainer = adViewContainer;
      this.addressText = addressText;
      this.animationView = animationView;
      this.aziButton = aziButton;
      this.aziLayout = aziLayout;
      this.cardView = cardView;
      this.cityText = cityText;
      this.compassTopBar = compassTopBar;
      this.locationLayout = locationLayout;
      this.panelsLayout = panelsLayout;
      this.mapRowLayout = mapRowLayout;
      this.eleButton = eleButton;
      this.eleLayout = eleLayout;
      this.eleLayoutText = eleLayoutText;
      this.eleContentLayout = eleContentLayout;
      this.skewContentLayout = skewContentLayout;
      this.helpContentLayout = helpContentLayout;
      this.gifView = gifView;
      this.helpLayout = helpLayout;
      this.helpImage = helpImage;
      this.homeButton = homeButton;
      this.infoButton = infoButton;
      this.mapLayout = mapLayout;
      this.tabBarLayout = tabBarLayout;
      this.mainImageDial = mainImageDial;
      this.mainImageHands = mainImageHands;
      this.mapIconText = mapIconText;
      this.pleaseSelectLayout = pleaseSelectLayout;
      this.previewMap = previewMap;
      this.satelliteLogo = satelliteLogo;
      this.satcomButtonLayout = satcomButtonLayout;
      this.selectSatelliteText = selectSatelliteText;
      this.nativeAdLayout = nativeAdLayout;
      this.nativeAdLayout2 = nativeAdLayout2;
      this.skewButton = skewButton;
      this.skewLayout = skewLayout;
      this.skewLayoutText = skewLayoutText;
      this.sotwLabel = sotwLabel;
      this.locationLabel = locationLabel;
      this.pleaseSelectText = pleaseSelectText;
      this.aziTitleText = aziTitleText;
      this.eleTitleText = eleTitleText;
      this.skewTitleText = skewTitleText;
      this.eleHintText = eleHintText;
      this.helpIntroText = helpIntroText;
      this.helpTitleText = helpTitleText;
   }

   /**
    * Returns the view that bind received, cast to ConstraintLayout. This is the top of the bound
    * hierarchy and the object to hand to whatever container shows the layout.
    */
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Accepts the root view of an inflated satmainnew layout, whether inflate produced it or it
    * came from elsewhere. Each lookup searches this view and all its descendants. Because the
    * lookups are nested, each one runs only after the one before it has found its view.
    */
   public static SatMainNewBinding bind(View view) {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before the missing-view check can report anything. A null view
      // gets through the cast but throws NullPointerException at the first findViewById call.
      ConstraintLayout baseLayout = (ConstraintLayout)view;
      // id is overwritten before each lookup, so it always holds the ID of the latest search. When
      // a lookup returns null, control drops out of the nested ifs with id still holding that ID,
      // and the error message after the nest reports it. For example, if the cardView lookup
      // fails, id equals R.id.cardView at the throw, and later IDs such as R.id.city_ID are never
      // searched.
      int id = R.id.ad_view_containerSatF;
      // findViewById searches the view and all its descendants. Each assignment assumes the
      // layout declares that ID with a compatible type. If the layout changes a widget's type, the
      // failure is a ClassCastException here, not the missing-view message.
      FrameLayout adViewContainer = view.findViewById(id);
      // Every null check follows this pattern: the branch continues only if the view was found;
      // otherwise the remaining lookups are skipped. This order decides which ID gets reported
      // when several are missing, because only the first absent one in the sequence is named.
      if (adViewContainer != null) {
         id = R.id.address_ID;
         TextView addressText = view.findViewById(id);
         if (addressText != null) {
            id = R.id.animationView;
            // The assignment requires this ID to be declared as a LottieAnimationView, or as a
            // subclass of it, in the layout.
            LottieAnimationView animationView = view.findViewById(id);
            if (animationView != null) {
               id = R.id.aziBTNID;
               TextView aziButton = view.findViewById(id);
               if (aziButton != null) {
                  id = R.id.aziLayout;
                  ConstraintLayout aziLayout = view.findViewById(id);
                  if (aziLayout != null) {
                     id = R.id.cardView;
                     // The assignment requires a CardView at this ID. A plain FrameLayout would
                     // fail here.
                     CardView cardView = view.findViewById(id);
                     if (cardView != null) {
                        id = R.id.city_ID;
                        TextView cityText = view.findViewById(id);
                        if (cityText != null) {
                           id = R.id.compassTopBar;
                           ConstraintLayout compassTopBar = view.findViewById(id);
                           if (compassTopBar != null) {
                              id = R.id.constraintLayout4;
                              // Resource IDs and field names differ throughout this method; here
                              // R.id.constraintLayout4 feeds locationLayout. If an ID is renamed
                              // in the layout, the R.id reference in this method must change,
                              // while the field name can stay as it is.
                              ConstraintLayout locationLayout = view.findViewById(id);
                              if (locationLayout != null) {
                                 id = R.id.constraintLayout5;
                                 ConstraintLayout panelsLayout = view.findViewById(id);
                                 if (panelsLayout != null) {
                                    id = R.id.constraintLayout6;
                                    ConstraintLayout mapRowLayout = view.findViewById(id);
                                    if (mapRowLayout != null) {
                                       id = R.id.eleBTNID;
                                       TextView eleButton = view.findViewById(id);
                                       if (eleButton != null) {
                                          id = R.id.eleLayout;
                                          ConstraintLayout eleLayout = view.findViewById(id);
                                          if (eleLayout != null) {
                                             id = R.id.elelayouttxtID;
                                             TextView eleLayoutText = view.findViewById(id);
                                             if (eleLayoutText != null) {
                                                id = R.id.ggg;
                                                ConstraintLayout eleContentLayout = view.findViewById(id);
                                                if (eleContentLayout != null) {
                                                   // findViewById returns the first match in its
                                                   // search. If the layout declares one of these IDs
                                                   // more than once, only that first view is bound, and
                                                   // the others cannot be reached through this class.
                                                   id = R.id.ghgh;
                                                   ConstraintLayout skewContentLayout = view.findViewById(id);
                                                   if (skewContentLayout != null) {
                                                      id = R.id.ghjghj;
                                                      ConstraintLayout helpContentLayout = view.findViewById(id);
                                                      if (helpContentLayout != null) {
                                                         id = R.id.giffff;
                                                         // The assignment requires this ID to be declared as a
                                                         // GifImageView, or as a subclass of it, in the
                                                         // layout.
                                                         GifImageView gifView = view.findViewById(id);
                                                         if (gifView != null) {
                                                            id = R.id.helpLayout;
                                                            ConstraintLayout helpLayout = view.findViewById(id);
                                                            if (helpLayout != null) {
                                                               id = R.id.helpsatt;
                                                               ImageView helpImage = view.findViewById(id);
                                                               if (helpImage != null) {
                                                                  id = R.id.hlphomeBTNid;
                                                                  // The assignment requires an ImageButton at this ID. A
                                                                  // plain ImageView at this ID would throw a
                                                                  // ClassCastException.
                                                                  ImageButton homeButton = view.findViewById(id);
                                                                  if (homeButton != null) {
                                                                     id = R.id.infoID;
                                                                     ImageButton infoButton = view.findViewById(id);
                                                                     if (infoButton != null) {
                                                                        id = R.id.lbchkk;
                                                                        FrameLayout mapLayout = view.findViewById(id);
                                                                        if (mapLayout != null) {
                                                                           id = R.id.linearLayout333;
                                                                           // The assignment requires a LinearLayout at this ID.
                                                                           // Switching it to another container type in the
                                                                           // layout would break binding.
                                                                           LinearLayout tabBarLayout = view.findViewById(id);
                                                                           if (tabBarLayout != null) {
                                                                              id = R.id.main_image_dial;
                                                                              ImageView mainImageDial = view.findViewById(id);
                                                                              if (mainImageDial != null) {
                                                                                 id = R.id.main_image_hands;
                                                                                 ImageView mainImageHands = view.findViewById(id);
                                                                                 if (mainImageHands != null) {
                                                                                    id = R.id.mapIcnID;
                                                                                    TextView mapIconText = view.findViewById(id);
                                                                                    if (mapIconText != null) {
                                                                                       id = R.id.pleaseselectSlatoutID;
                                                                                       ConstraintLayout pleaseSelectLayout = view.findViewById(id);
                                                                                       if (pleaseSelectLayout != null) {
                                                                                          id = R.id.previewmap;
                                                                                          ImageView previewMap = view.findViewById(id);
                                                                                          if (previewMap != null) {
                                                                                             id = R.id.satFlogo;
                                                                                             ImageView satelliteLogo = view.findViewById(id);
                                                                                             if (satelliteLogo != null) {
                                                                                                id = R.id.satcomButtomNative;
                                                                                                FrameLayout satcomButtonLayout = view.findViewById(id);
                                                                                                if (satcomButtonLayout != null) {
                                                                                                   id = R.id.selectsatellite;
                                                                                                   TextView selectSatelliteText = view.findViewById(id);
                                                                                                   if (selectSatelliteText != null) {
                                                                                                      id = R.id.sfCompassNtv1;
                                                                                                      // The declared type is FrameLayout, so the layout
                                                                                                      // may place a FrameLayout or any subclass of it
                                                                                                      // under R.id.sfCompassNtv1; any other class fails
                                                                                                      // with a ClassCastException rather than the
                                                                                                      // missing-view message.
                                                                                                      FrameLayout nativeAdLayout = view.findViewById(id);
                                                                                                      if (nativeAdLayout != null) {
                                                                                                         id = R.id.sfCompassNtv2;
                                                                                                         FrameLayout nativeAdLayout2 = view.findViewById(id);
                                                                                                         if (nativeAdLayout2 != null) {
                                                                                                            id = R.id.skewBTNID;
                                                                                                            TextView skewButton = view.findViewById(id);
                                                                                                            if (skewButton != null) {
                                                                                                               id = R.id.skewLayout;
                                                                                                               ConstraintLayout skewLayout = view.findViewById(id);
                                                                                                               if (skewLayout != null) {
                                                                                                                  id = R.id.skewlayoutTXTID;
                                                                                                                  TextView skewLayoutText = view.findViewById(id);
                                                                                                                  if (skewLayoutText != null) {
                                                                                                                     id = R.id.sotw_label;
                                                                                                                     // From this point, six lookups use generic
                                                                                                                     // textViewNN IDs. The link from ID to field, for
                                                                                                                     // example from R.id.textView21 to aziTitleText,
                                                                                                                     // exists only in these lines. If text is moved
                                                                                                                     // between those views in the layout, each field
                                                                                                                     // points at a different widget without any error.
                                                                                                                     TextView sotwLabel = view.findViewById(id);
                                                                                                                     if (sotwLabel != null) {
                                                                                                                        id = R.id.textView11;
                                                                                                                        TextView locationLabel = view.findViewById(id);
                                                                                                                        if (locationLabel != null) {
                                                                                                                           id = R.id.textView13;
                                                                                                                           TextView pleaseSelectText = view.findViewById(id);
                                                                                                                           if (pleaseSelectText != null) {
                                                                                                                              id = R.id.textView21;
                                                                                                                              TextView aziTitleText = view.findViewById(id);
                                                                                                                              if (aziTitleText != null) {
                                                                                                                                 id = R.id.textView22;
                                                                                                                                 TextView eleTitleText = view.findViewById(id);
                                                                                                                                 if (eleTitleText != null) {
                                                                                                                                    id = R.id.textView23;
                                                                                                                                    TextView skewTitleText = view.findViewById(id);
                                                                                                                                    if (skewTitleText != null) {
                                                                                                                                       id = R.id.textView30;
                                                                                                                                       TextView eleHintText = view.findViewById(id);
                                                                                                                                       if (eleHintText != null) {
                                                                                                                                          id = R.id.textView31;
                                                                                                                                          TextView helpIntroText = view.findViewById(id);
                                                                                                                                          if (helpIntroText != null) {
                                                                                                                                             id = R.id.textView39;
                                                                                                                                             TextView helpTitleText = view.findViewById(id);
                                                                                                                                             if (helpTitleText != null) {
                                                                                                                                                // Reached only after every lookup has returned a
                                                                                                                                                // view. view is cast a second time for the rootView
                                                                                                                                                // argument; the earlier cast already succeeded, so
                                                                                                                                                // this one cannot fail. Because many arguments share
                                                                                                                                                // a type, swapping two of them would still compile
                                                                                                                                                // and would bind the wrong widget to a field with no
                                                                                                                                                // runtime error.
                                                                                                                                                return new SatMainNewBinding((ConstraintLayout)view, baseLayout, adViewContainer, addressText, animationView, aziButton, aziLayout, cardView, cityText, compassTopBar, locationLayout, panelsLayout, mapRowLayout, eleButton, eleLayout, eleLayoutText, eleContentLayout, skewContentLayout, helpContentLayout, gifView, helpLayout, helpImage, homeButton, infoButton, mapLayout, tabBarLayout, mainImageDial, mainImageHands, mapIconText, pleaseSelectLayout, previewMap, satelliteLogo, satcomButtonLayout, selectSatelliteText, nativeAdLayout, nativeAdLayout2, skewButton, skewLayout, skewLayoutText, sotwLabel, locationLabel, pleaseSelectText, aziTitleText, eleTitleText, skewTitleText, eleHintText, helpIntroText, helpTitleText);
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null, with id holding the ID of that lookup.
      // getResourceName gives the full package:type/entry name of that ID, so the message names
      // the exact widget missing from the layout and not just a number.
      String resourceName = view.getResources().getResourceName(id);
      // The method throws rather than returning null, so no caller ever receives a partly built
      // binding. A caller that wants to survive a layout mismatch must catch NullPointerException.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent, so the inflater has no container to build LayoutParams from and the
    * root's layout width and height from the XML are not applied at this point. The view takes its
    * params from whatever it is later added to.
    */
   public static SatMainNewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent is used to build the root's LayoutParams even when attachToParent is false. When
    * attachToParent is true, parent must be non-null, or the addView call below throws
    * NullPointerException.
    */
   public static SatMainNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // false is always passed here, so the inflater returns the inflated root itself. With true
      // it would return parent, and bind would then search and cast parent instead of the layout's
      // own root.
      View view = inflater.inflate(R.layout.satmainnew, parent, false);
      if (attachToParent) {
         // Attaching here, instead of through the inflater, keeps the returned view as the layout
         // root while still using the LayoutParams built from parent. The view is added before
         // bind runs, so if bind then throws, the view stays attached to parent.
         parent.addView(view);
      }

      // Both inflate overloads end here, so the same type and missing-view checks apply whether
      // the layout was inflated by this class or elsewhere.
      return bind(view);
   }
}
