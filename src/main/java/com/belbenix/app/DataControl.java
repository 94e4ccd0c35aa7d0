/*
 * Supplies fixed lists of strings and bean objects through static getters. Every getter except
 * getBannerData builds a new list from literals on each call, so callers may change what they get
 * back without affecting later calls. The category getters nest: getChildCategoryData and
 * getChildCategoryData2 take their children from getThirdCategoryData or getThirdCategoryData2,
 * and getNewsFeedData takes each entry's images from getImageData. Each bean type has a private
 * static field that its getter reuses as a working variable while filling the list, so after a
 * call the field holds only the last bean made. No getter depends on a value left in a field by an
 * earlier call, so the getters can be called in any order.
 */
package com.belbenix.app;

import com.belbenix.R;
import com.belbenix.bean.BannerBean;
import com.belbenix.bean.ChatMsgBean;
import com.belbenix.bean.ChildCategoryBean;
import com.belbenix.bean.InquiryBean;
import com.belbenix.bean.InquiryCartBean;
import com.belbenix.bean.MenuBean;
import com.belbenix.bean.MessageBean;
import com.belbenix.bean.NewsFeedBean;
import com.belbenix.bean.NotificationBean;
import com.belbenix.bean.ProductImageBean;
import com.belbenix.bean.RealTimeBean;
import com.belbenix.bean.SourceRequestBean;
import com.belbenix.bean.ThirdCategoryBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataControl {

	/**
	 * Arrays.asList gives a fixed-size list backed by an array, and this one list is shared by
	 * every caller; set works on it, but add and remove throw UnsupportedOperationException. Each
	 * of the three strings ends in a trailing space.
	 */
	public static final List<String> datas = Arrays.asList("You know some birds are not meant to be caged, their feathers are just too bright. ",
			"I guess it comes down to a simple choice:get busy living or get busy dying. ",
			"Let me tell you something my friend: Hope is a dangerous thing. Hope can drive a man insane. ");


	/**
	 * Returns a new, mutable four-entry list on each call, so a caller can add or remove tags
	 * without affecting other callers.
	 */
	public static List<String> getTags(){
		List<String> aList = new ArrayList<String>();
		aList.add("Vit");
		aList.add("Mellow");
		aList.add("Hope");
		aList.add("Belbenix");
		return aList;
	}


	/**
	 * Working variable for getMenuData. It is overwritten for each of the four entries, so after a
	 * call it holds the last one.
	 */
	private static MenuBean menuBean = null;
	/**
	 * Passes through the banner list of whatever APP.getBaseData2() returns. When that is null,
	 * this returns null rather than an empty list, so callers must check for null before
	 * iterating.
	 */
	public static List<BannerBean> getBannerData(){
		if(APP.getBaseData2() != null){
			return APP.getBaseData2().getBanner_list();
		}else{
			return null;
		}		
	}

	/**
	 * Builds four entries, each pairing a label with a drawable resource id from R. The embedded
	 * \n splits three of the labels over two lines wherever the text is shown as written.
	 */
	public static List<MenuBean> getMenuData(){
		List<MenuBean> aList = new ArrayList<MenuBean>();
		menuBean = new MenuBean("About\nUs" , R.drawable.service);
		aList.add(menuBean);
		menuBean = new MenuBean("Product\nDirectory" , R.drawable.product);
		aList.add(menuBean);
		menuBean = new MenuBean("Global\nSuppliers" , R.drawable.global);
		aList.add(menuBean);
		menuBean = new MenuBean("News" , R.drawable.media);
		aList.add(menuBean);
		return aList;
	}

	/**
	 * Shared by getChildCategoryData and getChildCategoryData2 as their working variable, so it
	 * holds the last entry made by whichever of the two ran last.
	 */
	private static ChildCategoryBean childCategoryBean = null;
	/**
	 * Returns ten entries, all with id 0, so the id cannot tell them apart, and "Medical
	 * Equipment" appears twice as separate objects. The six entries built with true get children
	 * by turns from getThirdCategoryData (six items) and getThirdCategoryData2 (five items). The
	 * four built with false get no setChilds call. Because each child list comes from a fresh
	 * getter call, no two parents share a child list.
	 */
	public static ArrayList<ChildCategoryBean> getChildCategoryData(){
		ArrayList<ChildCategoryBean> aList = new ArrayList<ChildCategoryBean>();
		childCategoryBean = new ChildCategoryBean(0 , "Medical Equipment" , true);
		childCategoryBean.setChilds(getThirdCategoryData());
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Medical Consumables" , true);
		childCategoryBean.setChilds(getThirdCategoryData2());
		aList.add(childCategoryBean);
		// The name holds the literal character sequence "&amp;" rather than a bare ampersand, and
		// the same holds for the Healthcare entry below.
		childCategoryBean = new ChildCategoryBean(0 , "Oral &amp; Dental Enquipment" , false);
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Formulations" , true);
		childCategoryBean.setChilds(getThirdCategoryData());
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "General Instruments" , true);
		childCategoryBean.setChilds(getThirdCategoryData2());
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Healthcare  Products &amp; Food Additives" , true);
		childCategoryBean.setChilds(getThirdCategoryData());
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Intermediates" , false);
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Medical Equipment" , true);
		childCategoryBean.setChilds(getThirdCategoryData2());
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Natural Extracts" , false);
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Pharmaceutical Machinery" , false);
		aList.add(childCategoryBean);
		return aList;
	}

	/**
	 * Same pattern as getChildCategoryData, but with eight entries. Five have true and get
	 * children, starting with getThirdCategoryData and alternating with getThirdCategoryData2.
	 * Intermediates, Pharmaceutical Machinery and the Oral & Dental entry have false and no
	 * children.
	 */
	public static ArrayList<ChildCategoryBean> getChildCategoryData2(){
		ArrayList<ChildCategoryBean> aList = new ArrayList<ChildCategoryBean>();
		childCategoryBean = new ChildCategoryBean(0 , "APIs" , true);
		childCategoryBean.setChilds(getThirdCategoryData());
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Medical Consumables" , true);
		childCategoryBean.setChilds(getThirdCategoryData2());
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Oral &amp; Dental Enquipment" , false);
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "General Instruments" , true);
		childCategoryBean.setChilds(getThirdCategoryData());
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Healthcare  Products &amp; Food Additives" , true);
		childCategoryBean.setChilds(getThirdCategoryData2());
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Intermediates" , false);
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Medical Equipment" , true);
		childCategoryBean.setChilds(getThirdCategoryData());
		aList.add(childCategoryBean);
		childCategoryBean = new ChildCategoryBean(0 , "Pharmaceutical Machinery" , false);
		aList.add(childCategoryBean);
		return aList;
	}

	/**
	 * Working variable shared by both third-level getters, overwritten for every entry they build.
	 */
	private static ThirdCategoryBean thirdCategoryBean = null;
	/**
	 * Six leaf entries, all with id 0. Three of the names also appear in getThirdCategoryData2, so
	 * names are not unique across the two lists.
	 */
	public static ArrayList<ThirdCategoryBean> getThirdCategoryData(){
		ArrayList<ThirdCategoryBean> aList = new ArrayList<ThirdCategoryBean>();
		thirdCategoryBean = new ThirdCategoryBean(0 , "APIs Medical Consumables");
		aList.add(thirdCategoryBean);
		thirdCategoryBean = new ThirdCategoryBean(0 , "Medical Consumables");
		aList.add(thirdCategoryBean);
		thirdCategoryBean = new ThirdCategoryBean(0 , "Medical Consumables APIs");
		aList.add(thirdCategoryBean);
		thirdCategoryBean = new ThirdCategoryBean(0 , "AGeneralPIs General");
		aList.add(thirdCategoryBean);
		thirdCategoryBean = new ThirdCategoryBean(0 , "Healthcare");
		aList.add(thirdCategoryBean);
		thirdCategoryBean = new ThirdCategoryBean(0 , "Pharmaceutical");
		aList.add(thirdCategoryBean);
		return aList;
	}

	/**
	 * Five leaf entries, all with id 0. "MedicalConsumables" has no space, unlike the similar name
	 * in getThirdCategoryData.
	 */
	public static ArrayList<ThirdCategoryBean> getThirdCategoryData2(){
		ArrayList<ThirdCategoryBean> aList = new ArrayList<ThirdCategoryBean>();
		thirdCategoryBean = new ThirdCategoryBean(0 , "Consumables");
		aList.add(thirdCategoryBean);
		thirdCategoryBean = new ThirdCategoryBean(0 , "MedicalConsumables");
		aList.add(thirdCategoryBean);
		thirdCategoryBean = new ThirdCategoryBean(0 , "Medical Consumables APIs");
		aList.add(thirdCategoryBean);
		thirdCategoryBean = new ThirdCategoryBean(0 , "AGeneralPIs General");
		aList.add(thirdCategoryBean);
		thirdCategoryBean = new ThirdCategoryBean(0 , "Healthcare");
		aList.add(thirdCategoryBean);
		return aList;
	}

	private static NewsFeedBean newsFeedBean = null;
	/**
	 * Builds eight entries, each from an int passed to the NewsFeedBean constructor. The sequence
	 * is 0, 1, 0, 2, 0, 1, 3, 0: four zeros, two ones, and one each of 2 and 3. Each entry gets
	 * its own five-item list from getImageData, so one call creates 8 × 5 = 40 image beans, and
	 * changing one entry's images leaves the others alone.
	 */
	public static ArrayList<NewsFeedBean> getNewsFeedData(){
		ArrayList<NewsFeedBean> aList = new ArrayList<NewsFeedBean>();
		newsFeedBean = new NewsFeedBean(0);
		newsFeedBean.setImages(getImageData());
		aList.add(newsFeedBean);

		newsFeedBean = new NewsFeedBean(1);
		newsFeedBean.setImages(getImageData());
		aList.add(newsFeedBean);

		newsFeedBean = new NewsFeedBean(0);
		newsFeedBean.setImages(getImageData());
		aList.add(newsFeedBean);

		newsFeedBean = new NewsFeedBean(2);
		newsFeedBean.setImages(getImageData());
		aList.add(newsFeedBean);

		newsFeedBean = new NewsFeedBean(0);
		newsFeedBean.setImages(getImageData());
		aList.add(newsFeedBean);

		newsFeedBean = new NewsFeedBean(1);
		newsFeedBean.setImages(getImageData());
		aList.add(newsFeedBean);

		newsFeedBean = new NewsFeedBean(3);
		newsFeedBean.setImages(getImageData());
		aList.add(newsFeedBean);

		newsFeedBean = new NewsFeedBean(0);
		newsFeedBean.setImages(getImageData());
		aList.add(newsFeedBean);
		return aList;
	}

	/**
	 * Working variable for getImageData. Because getNewsFeedData calls getImageData eight times,
	 * it ends up holding the last image bean of the last news entry.
	 */
	private static ProductImageBean imageBean = null;
	/**
	 * Builds five distinct image beans that all carry the same address string, so the list's
	 * length is fixed at five while the content is identical.
	 */
	public static ArrayList<ProductImageBean> getImageData(){
		ArrayList<ProductImageBean> aList = new ArrayList<ProductImageBean>();
		imageBean = new ProductImageBean("https://a-ssl.duitang.com/uploads/item/201604/12/20160412094534_4VFKi.jpeg");
		aList.add(imageBean);
		imageBean = new ProductImageBean("https://a-ssl.duitang.com/uploads/item/201604/12/20160412094534_4VFKi.jpeg");
		aList.add(imageBean);
		imageBean = new ProductImageBean("https://a-ssl.duitang.com/uploads/item/201604/12/20160412094534_4VFKi.jpeg");
		aList.add(imageBean);
		imageBean = new ProductImageBean("https://a-ssl.duitang.com/uploads/item/201604/12/20160412094534_4VFKi.jpeg");
		aList.add(imageBean);
		imageBean = new ProductImageBean("https://a-ssl.duitang.com/uploads/item/201604/12/20160412094534_4VFKi.jpeg");
		aList.add(imageBean);
		return aList;
	}

	private static RealTimeBean realTimeBean = null;
	/**
	 * Ten default-constructed beans with no setters called, so each carries only the defaults
	 * RealTimeBean gives it.
	 */
	public static ArrayList<RealTimeBean> getRealTimeData(){
		ArrayList<RealTimeBean> aList = new ArrayList<RealTimeBean>();
		realTimeBean = new RealTimeBean();
		aList.add(realTimeBean);
		realTimeBean = new RealTimeBean();
		aList.add(realTimeBean);
		realTimeBean = new RealTimeBean();
		aList.add(realTimeBean);
		realTimeBean = new RealTimeBean();
		aList.add(realTimeBean);
		realTimeBean = new RealTimeBean();
		aList.add(realTimeBean);
		realTimeBean = new RealTimeBean();
		aList.add(realTimeBean);
		realTimeBean = new RealTimeBean();
		aList.add(realTimeBean);
		realTimeBean = new RealTimeBean();
		aList.add(realTimeBean);
		realTimeBean = new RealTimeBean();
		aList.add(realTimeBean);
		realTimeBean = new RealTimeBean();
		aList.add(realTimeBean);
		return aList;
	}

	private static MessageBean messageBean = null;
	/**
	 * Six beans. Only the first two have setHasNewMsg(true); the other four are set to false
	 * explicitly rather than left at their defaults.
	 */
	public static ArrayList<MessageBean> getMessageData(){
		ArrayList<MessageBean> aList = new ArrayList<MessageBean>();
		messageBean = new MessageBean();
		messageBean.setHasNewMsg(true);
		aList.add(messageBean);
		messageBean = new MessageBean();
		messageBean.setHasNewMsg(true);
		aList.add(messageBean);
		messageBean = new MessageBean();
		messageBean.setHasNewMsg(false);
		aList.add(messageBean);
		messageBean = new MessageBean();
		messageBean.setHasNewMsg(false);
		aList.add(messageBean);
		messageBean = new MessageBean();
		messageBean.setHasNewMsg(false);
		aList.add(messageBean);
		messageBean = new MessageBean();
		messageBean.setHasNewMsg(false);
		aList.add(messageBean);
		return aList;
	}

	private static NotificationBean notificationBean = null;
	/**
	 * Seven beans, with the first two set unread and the other five set read. The list order
	 * therefore puts every unread item ahead of the read ones.
	 */
	public static ArrayList<NotificationBean> getNotificationData(){
		ArrayList<NotificationBean> aList = new ArrayList<NotificationBean>();
		notificationBean = new NotificationBean();
		notificationBean.setNotRead(true);		
		aList.add(notificationBean);
		notificationBean = new NotificationBean();
		notificationBean.setNotRead(true);
		aList.add(notificationBean);
		notificationBean = new NotificationBean();
		notificationBean.setNotRead(false);
		aList.add(notificationBean);
		notificationBean = new NotificationBean();
		notificationBean.setNotRead(false);
		aList.add(notificationBean);
		notificationBean = new NotificationBean();
		notificationBean.setNotRead(false);
		aList.add(notificationBean);
		notificationBean = new NotificationBean();
		notificationBean.setNotRead(false);
		aList.add(notificationBean);
		notificationBean = new NotificationBean();
		notificationBean.setNotRead(false);
		aList.add(notificationBean);
		return aList;
	}

	private static ChatMsgBean chatMsgBean = null;
	/**
	 * Ten beans whose types run 4, 0, 1, 5, 2, 6, 3, 0, 1, 2. Every value from 0 to 6 appears at
	 * least once, and 0, 1 and 2 appear twice, so any code that branches on the type gets every
	 * case from 0 to 6.
	 */
	public static ArrayList<ChatMsgBean> getChatMsgBean(){
		ArrayList<ChatMsgBean> aList = new ArrayList<ChatMsgBean>();
		chatMsgBean = new ChatMsgBean();
		chatMsgBean.setType(4);
		aList.add(chatMsgBean);

		chatMsgBean = new ChatMsgBean();
		chatMsgBean.setType(0);
		aList.add(chatMsgBean);

		chatMsgBean = new ChatMsgBean();
		chatMsgBean.setType(1);
		aList.add(chatMsgBean);

		chatMsgBean = new ChatMsgBean();
		chatMsgBean.setType(5);
		aList.add(chatMsgBean);

		chatMsgBean = new ChatMsgBean();
		chatMsgBean.setType(2);
		aList.add(chatMsgBean);

		chatMsgBean = new ChatMsgBean();
		chatMsgBean.setType(6);
		aList.add(chatMsgBean);

		chatMsgBean = new ChatMsgBean();
		chatMsgBean.setType(3);
		aList.add(chatMsgBean);

		chatMsgBean = new ChatMsgBean();
		chatMsgBean.setType(0);
		aList.add(chatMsgBean);

		chatMsgBean = new ChatMsgBean();
		chatMsgBean.setType(1);
		aList.add(chatMsgBean);

		chatMsgBean = new ChatMsgBean();
		chatMsgBean.setType(2);
		aList.add(chatMsgBean);

		return aList;
	}

	private static SourceRequestBean mRequestBean = null;
	/**
	 * Six default-constructed request beans. The field mRequestBean keeps the sixth after the
	 * call.
	 */
	public static ArrayList<SourceRequestBean> getRequestData(){
		ArrayList<SourceRequestBean> aList =  new ArrayList<SourceRequestBean>();
		mRequestBean = new SourceRequestBean();
		aList.add(mRequestBean);
		mRequestBean = new SourceRequestBean();
		aList.add(mRequestBean);
		mRequestBean = new SourceRequestBean();
		aList.add(mRequestBean);
		mRequestBean = new SourceRequestBean();
		aList.add(mRequestBean);
		mRequestBean = new SourceRequestBean();
		aList.add(mRequestBean);
		mRequestBean = new SourceRequestBean();
		aList.add(mRequestBean);
		return aList;
	}

	private static InquiryBean inquiryBean = null;
	/**
	 * Five default-constructed beans with no properties set.
	 */
	public static ArrayList<InquiryBean> getInquiryBean(){
		ArrayList<InquiryBean> aList = new ArrayList<InquiryBean>();
		inquiryBean = new InquiryBean();
		aList.add(inquiryBean);
		inquiryBean = new InquiryBean();
		aList.add(inquiryBean);
		inquiryBean = new InquiryBean();
		aList.add(inquiryBean);
		inquiryBean = new InquiryBean();
		aList.add(inquiryBean);
		inquiryBean = new InquiryBean();
		aList.add(inquiryBean);
		return aList;
	}

	/**
	 * Working variable shared by getInquiryCarts and getInquiryCarts2.
	 */
	private static InquiryCartBean inquiryCartBean = null;
	/**
	 * Five default-constructed cart beans. The only difference from getInquiryCarts2 is the count,
	 * five against three.
	 */
	public static ArrayList<InquiryCartBean> getInquiryCarts(){
		ArrayList<InquiryCartBean> aList = new ArrayList<InquiryCartBean>();
		inquiryCartBean = new InquiryCartBean();
		aList.add(inquiryCartBean);
		inquiryCartBean = new InquiryCartBean();
		aList.add(inquiryCartBean);
		inquiryCartBean = new InquiryCartBean();
		aList.add(inquiryCartBean);
		inquiryCartBean = new InquiryCartBean();
		aList.add(inquiryCartBean);
		inquiryCartBean = new InquiryCartBean();
		aList.add(inquiryCartBean);
		return aList;
	}

	/**
	 * Three default-constructed cart beans, each a new object separate from those in
	 * getInquiryCarts.
	 */
	public static ArrayList<InquiryCartBean> getInquiryCarts2(){
		ArrayList<InquiryCartBean> aList = new ArrayList<InquiryCartBean>();
		inquiryCartBean = new InquiryCartBean();
		aList.add(inquiryCartBean);
		inquiryCartBean = new InquiryCartBean();
		aList.add(inquiryCartBean);
		inquiryCartBean = new InquiryCartBean();
		aList.add(inquiryCartBean);
		return aList;
	}

	/**
	 * Returns a new six-entry list of search strings on each call. Entries keep the casing and
	 * spelling written here, since nothing normalises them.
	 */
	public static ArrayList<String> getSearchs(){
		ArrayList<String> aList = new ArrayList<String>();
		aList.add("Smart watch");
		aList.add("Kobe Bryent");
		aList.add("Macbook pro");
		aList.add("Dell xps16");
		aList.add("Iphone 6s gold 64G");
		aList.add("LoHo");
		return aList;
	}
}
