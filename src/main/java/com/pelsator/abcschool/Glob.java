/*
 * Holds the app's shared configuration: folder addresses for images and PDFs on the school server,
 * web-service endpoints built by appending a method name to MainOk, a few mutable static values
 * shared by the whole process, and small helpers for network checks, a no-network toast and screen
 * size. Endpoints ending in '?' expect the caller to append a query string, while the rest are
 * used as written. Every member is static, so a value reassigned at runtime is seen by all code in
 * the process until it is changed again or the process ends.
 */
package com.pelsator.abcschool;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.widget.Toast;

 public class Glob{
	
	
	/**
	 * Each folder prefix ends with a slash, so a file name can be appended directly; for example,
	 * imagepath plus a file name gives that file's full address.
	 */
	public static final String  imagepath="http://campus.example//Schools/campus.example//Class_Room/";	
	public static final String Galaryimages="http://campus.example//Schools/campus.example//Galaryimages/";
	public static final String Founder="http://campus.example//Schools/campus.example//Founder/";
	public static final String Staff="http://campus.example//Schools/campus.example//Staff/";
	public static final String pdf="http://campus.example//Schools/campus.example//pdf/";
	public static final String Principal="http://campus.example//Schools/campus.example//Principal/";
	/**
	 * Common root folder; Get_Time_table_PDF and Get_notes_PDF are built by appending a subfolder
	 * to it.
	 */
	public static final String SchoolFolder="http://campus.example//Schools/campus.example//";
	public static final String ImageNotice="http://campus.example//Schools/campus.example//Notice/";
	public static final String Descritionin="http://campus.example//Schools/campus.example//Noticedes/";
	public static final String Banner="http://campus.example//Schools/campus.example//Banner/";
	
	public static final String FestivalImageDescrition="http://campus.example//Schools/campus.example//Fes_Image/";
	public static final String MonthlyProgramDesction="http://campus.example//Schools/campus.example//Dance_Image/";
	public static final String ActivityDescrtion="http://campus.example//Schools/campus.example//Acti_Image/";
	public static final String DayCelebrationimagepathDescritin="http://campus.example//Schools/campus.example//Computer/";
	

	/**
	 * Equal to SchoolFolder itself, so a caller must append a subfolder as well as a file name.
	 */
	public static final String DayCelebrationimagepath="http://campus.example//Schools/campus.example//";
	public static final String Activityimagepth="http://campus.example//Schools/campus.example//Activity/";
	/**
	 * Not final, unlike the folders above, so any code can reassign it and every later reader sees
	 * the new value.
	 */
	public static String Assigmnet_Pdf="http://campus.example//Schools/campus.example//assignment/";
	public static String Question_Pdf="http://campus.example//Schools/campus.example//Question/";
	
	//ServicesAll
	public static String Base_url="http://campus.example//";
	/**
	 * Prefix for every service-method constant below; because these are compile-time constants,
	 * classes reading the derived final fields get the values inlined and must be recompiled if
	 * this changes.
	 */
	public static final String MainOk="https://campus.example//webservice/WebServiceAndroid.asmx/";
	/**
	 * These mutable strings start empty and hold whatever the last writer stored, shared
	 * process-wide, so readers must handle the empty case.
	 */
	public static String StudentMenu="";
	
	public static String Get_ThoughtConstant="";
	public static String Get_event_today="";
	
	public static String adapterDayChodhidiya="";
	public static String nightChoghadiya="";
	public static String GetDesNotice="";
	
	public static String GetPDFNotice="";
	public static String Get_Permitin="";
	public static String GetPracticePapertoday="";
	public static String GetHomeWorktoay="";
	public static String GetBrithdayToday="";
	public static String Panchang="";
	public static String Get_PanchagMainConstant="";
	/**
	 * Starts false and, being static, keeps its value across screens until some code resets it.
	 */
	public static boolean isFromNotyfication=false;
	
	public static String TAG="RRR";
	
	/**
	 * The three FROM_ values are distinct strings, so a receiver comparing against them can tell
	 * which of the three sources it came from.
	 */
	public static final String FROM_ASSIGNMENT="FromAssignment";
	public static final String FROM_NOTICE="FromNotice";
	public static final String FROM_QUESTIONPAPER="FromQuestionPaper";
	
	/**
	 * SchoolFolder already ends in a slash, so this concatenation yields a valid nested folder
	 * path ending in another slash.
	 */
	public static final String Get_Time_table_PDF=SchoolFolder+"S_Timetable/";
	 public static final String Get_notes_PDF=SchoolFolder+"S_Notice/";

/**
 * For example, this is MainOk followed by 'AdmissionInquiry1?', so a caller appends name=value
 * pairs joined by '&' right after it.
 */
public static final String AdmissionInquiry1=MainOk+"AdmissionInquiry1?";
/**
 * Non-final, so reassigning it changes the Get_Thought endpoint for every later reader.
 */
public static String Get_Thought=MainOk+"Get_Thought";
public static final String AutoGCM=MainOk+"AutoGCM";
public static final String GetAcademic=MainOk+"GetAcademic";
public static final String GetFinalhomework=MainOk+"GetHomeworkWithRate?";
public static final String UserDisplay_Dynamic_Notes_Menu=MainOk+"UserDisplay_Dynamic_Notes_Menu?";
public static final String  UserDisplay_Gallery_Section=MainOk+"UserDisplay_Gallery_Section?";
public static final String UserDisplay_Gallery_Celebration=MainOk+"UserDisplay_Gallery_Celebration?";
public static final String UserDisplay_Gallery_detail=MainOk+"UserDisplay_Gallery_detail?";
public static final String UserDisplay_Timetable =MainOk+"UserDisplay_Timetable?";
public static final String UserDisplay_FeebackReply=MainOk+"UserDisplay_FeebackReply?";
public static final String UserDisplay_Banner_ParentsApp =MainOk+"UserDisplay_Banner_ParentsApp?";
		
		
public static final String GetPdfData=MainOk+"GetPdfData";
public static final String GetSchoolResult=MainOk+"GetSchoolResult";
public static final String GetPrincipal=MainOk+"GetPrincipal";
public static final String GetMgt_Detail=MainOk+"GetMgt_Detail";
public static final String GetStaff_detail=MainOk+"GetStaff_detail";
public static final String GetFounder_Detail=MainOk+"GetFounder_Detail";
public static final String GetFeeTotal=MainOk+"GetFeeTotal";
public static final String UserDisplay_StudentFee_Previousyear=MainOk+"UserDisplay_StudentFee_Previousyear";
public static final String UserDisplay_StudentFee_Amount=MainOk+"UserDisplay_StudentFee_Amount?";
public static final String UserDisplay_StudentFee_Month=MainOk+"UserDisplay_StudentFee_Month?";
public static final String UserDisplay_StudentFee_PaymentSetup=MainOk+"UserDisplay_StudentFee_PaymentSetup?";
public static final String userinsertupdate_StudentFee_PaymentRequest=MainOk+"userinsertupdate_StudentFee_PaymentRequest?";
public static final String GetLeave_Result=MainOk+"GetLeave_Result";
public static final String LeaveRequest_Form=MainOk+"LeaveRequest_Form";
public static final String LeaveRequest_update1=MainOk+"LeaveRequest_update1";
public static final String GetCelebration_detail=MainOk+"GetCelebration_detail";
public static final String GetHoliday_Master=MainOk+"GetHoliday_Master";
public static final String GetParents_Meeting=MainOk+"GetParents_Meeting";
public static final String GetsyllabusPdf=MainOk+"GetsyllabusPdf";
public static final String GetBirthday_Detail=MainOk+"GetBirthday_Detail";
public static final String GetCalender_Events=MainOk+"GetCalender_Events";
public static final String GetBanner_detail=MainOk+"GetBanner_detail";
public static final String GetAdmission=MainOk+"GetAdmission";
public static final String Career=MainOk+"Career?";
public static final String GetVideo_detail=MainOk+"GetVideo_detail";
public static final String Getfeedetail=MainOk+"Getfeedetail";
public static final String Getfacilitydemo_detail=MainOk+"Getfacilitydemo_detail";
public static final String AdmissionInquiry=MainOk+"AdmissionInquiry?";
public static final String ParentsInquiry=MainOk+"ParentsInquiry?";
public static final String Feedback_Form=MainOk+"Feedback_Form";
public static final String Feedback_Form1=MainOk+"Feedback_Form1";
public static final String GetStudent_Profile1=MainOk+"GetStudent_Profile1?";
/**
 * Points at the AttendanceWithDetails method, not a method named after the field;
 * GetstudentPdffile, User_trekibg_url, LoginAuthenticateNew and LoginAuthenticateNew2 likewise map
 * to differently named methods, so search by the method string.
 */
public static final String GetAttdancecard_url=MainOk+"AttendanceWithDetails?";
public static final String Display_Studentwise_Complaint=MainOk+"Display_Studentwise_Complaint?";
public static final String Get_Result_MarksheetTypewise=MainOk+"Get_Result_MarksheetTypewise?";
public static final String GetstudentPdffile=MainOk+"GetSNotice?";

public static final String User_trekibg_url=MainOk+"App_Logvisiter?";

public static final String GetSNoticeImage=MainOk+"GetSNoticeImage?";
public static final String GetSNoticeDescription=MainOk+"GetSNoticeDescription?";
public static final String holyDescrUrl=MainOk+"GetNotice_Description";
public static final String contactUsUrl=MainOk+"GetContactus";
public static final String aboutUsUrl=MainOk+"GetAboutus";
public static final String celibImagesUrl=MainOk+"GetFinalimage";
/**
 * These four are page addresses on the school site rather than service methods, and none of them
 * is built from MainOk.
 */
public static final String class11thurl="campus.example//11Result.aspx";
public static final String primaryurl="campus.example//Primary.aspx";
public static final String class9thurl="campus.example//Result9.aspx";
public static final String preprimaryurl="campus.example//Resultpri.aspx";
public static   final String LoginAuthenticate=MainOk+"LoginAuthenticate?";
public static   final String LoginAuthenticateFinal=MainOk+"LoginAuthenticateFinal?";
public static final String GetStudentMenu=MainOk+"GetStudentMenu";
public static final String UserDisplay_Studymaterial_FolderIdwise=MainOk+"UserDisplay_Studymaterial_FolderIdwise?";
public static final String GetStudentFull_Profile=MainOk+"GetStudentFull_Profile";
public static final String LoginAuthenticateNew=MainOk+"LoginAuthenticate1?";
public static final String LoginAuthenticateNew2=MainOk+"LoginAuthenticate2?";
public static final String UserDisplay_Studymaterial_Foldername_Sub=MainOk+"UserDisplay_Studymaterial_Foldername_Sub?";
public static final String UserDisplay_PaperWithRate=MainOk+"UserDisplay_PaperWithRate?";
public static final String UserDisplay_Paper_Reply=MainOk+"UserDisplay_Paper_Reply?";
public static final String UserInsertUpdate_Paper_Reply=MainOk+"UserInsertUpdate_Paper_Reply?";
public static final String UserDelete_Paper_Reply=MainOk+"UserDelete_Paper_Reply?";
public static final String UserDisplay_Studymaterial=MainOk+"UserDisplay_Studymaterial?";
public static final String Today_DailyPractice_Paper=MainOk+"Today_DailyPractice_Paper?";
public static final String GetNotice_Detail=MainOk+"GetNotice_Detail";
public static final String App_Logvisiter2=MainOk+"App_Logvisiter2?";
public static final String UserDisplay_Audio=MainOk+"UserDisplay_Audio?";




public static final String StudentWise_Homework=MainOk+"StudentWise_Homework?";
public static final String StudentWise_Paper=MainOk+"StudentWise_Paper?";
public static final String UserDelete_Homework_Reply=MainOk+"UserDelete_Homework_Reply?";
public static final String UserDisplay_Homework_Reply=MainOk+"UserDisplay_Homework_Reply?";
public static final String UserInsertUpdate_Homework_Reply=MainOk+"UserInsertUpdate_Homework_Reply?";
public static final String Today_Homework=MainOk+"Today_Homework?";
public static final String UserDisplay_Medium=MainOk+"UserDisplay_Medium?";
public static final String A_SchoolYears=MainOk+"A_SchoolYears?";
/**
 * Same page as preprimaryurl, but with a scheme and a trailing '?' so parameters can follow;
 * ResultPrimary, Result9 and Result11 pair with primaryurl, class9thurl and class11thurl in the
 * same way.
 */
public static final String Resultpri="https://campus.example//Resultpri.aspx?";
/**
 * Get_Result and Get_ResultFASA are separate service methods, as are Get_Exam and Get_ExamFASA.
 */
public static final String ResulFull=MainOk+"Get_Result?";
public static final String ResulFullFASA=MainOk+"Get_ResultFASA?";
public static final String ResulExam=MainOk+"Get_Exam?";
public static final String ResulExamFASA=MainOk+"Get_ExamFASA?";
public static final String ResultPrimary="https://campus.example//Primary.aspx?";

public static final String Result9="https://campus.example//Result9.aspx?";
public static final String Result11="https://campus.example//11Result.aspx?";


/**
 * GetQuestion_Pdf, GetAssigmnet_Pdf and Get_Location are non-final and can be reassigned at
 * runtime.
 */
public static String GetQuestion_Pdf=MainOk+"GetQuestion_Pdf";
public static String GetAssigmnet_Pdf=MainOk+"GetAssigmnet_Pdf";
public static final String setting_Result=MainOk+"setting_Result?";
public static String Get_Location=MainOk+"Get_Location";
public static final String CheckDonlodUrl=MainOk+"ImageDownloadPermission";
public static final String mAttendanceUrl=MainOk+"GetAttendance?";
public static final String mPresentUrl=MainOk+"GetPresentDates?";

/**
 * Both header-image endpoints sit on a different host and service from MainOk, so changing MainOk
 * does not move them.
 */
public static final String UserDisplay_HeaderImage="http://console.example/webservice/AdminWebService.asmx/UserDisplay_HeaderImage";
public static final String UserDisplay_HeaderTodayImage="http://console.example/webservice/AdminWebService.asmx/UserDisplay_HeaderTodayImage";


//ChodiyaWebservices
public static final String GetDayChoghadiya="http://astrologer9.com/WebServices/Astro9WebService.asmx/GetDayChoghadiya?";
/**
 * The day, night and panchang endpoints use a separate external service rather than MainOk, and
 * each ends in '?' for its query parameters.
 */
public static final String GetNightChoghadiya="http://astrologer9.com/WebServices/Astro9WebService.asmx/GetNightChoghadiya?";       
public static final String GetPanchang="http://astrologer9.com/WebServices/Astro9WebService.asmx/GetPanchang?";              



public static	final String FestivalImage="http://campus.example//Schools/campus.example//Festival/";
public static	final String MonthlyProgramImage="http://campus.example//Schools/campus.example//A_Month/";

/**
 * MainOk's GetPanchang method, distinct from the external GetPanchang endpoint above despite the
 * shared method name.
 */
public static final String GetPanchangVisibilty=MainOk+"GetPanchang";

/**
 * Studnet_Photo and GetBirthday_Detail_img resolve to the same Student folder.
 */
public static final String Studnet_Photo="http://campus.example//Schools/campus.example//Student/";
public static final String GetBirthday_Detail_img="http://campus.example//Schools/campus.example//Student/";

public static final String mgt_photo="http://campus.example//Schools/campus.example//mgt_photo/";




 /**
  * Returns true when an active network exists and is connected or still connecting, and false when
  * getActiveNetworkInfo returns null or the network is down; a network that is still connecting
  * counts as online, so a request sent right afterwards can still fail.
  */
 public static boolean isOnline(Context ctx) {
	    ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	

	
	 /**
	  * Shows a short toast; Toast needs a thread with a Looper, so call this from the main thread.
	  */
	 public static void netNotAvail(Context ctx){
	    	Toast.makeText(ctx, "Netwot not available" , Toast.LENGTH_SHORT).show();
	 }

	 
	 /**
	  * ctx must be an Activity or the cast throws ClassCastException; the width is in pixels for
	  * the current orientation, so it swaps with the height on rotation.
	  */
	 public static int getDisplayWidth(Context ctx){
		 DisplayMetrics metrics = new DisplayMetrics();
			((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			return metrics.widthPixels;
	 }
	 /**
	  * Same Activity requirement and pixel units as getDisplayWidth, reading heightPixels from the
	  * same metrics.
	  */
	 public static int getDisplayHeight(Context ctx){
		 DisplayMetrics metrics = new DisplayMetrics();
			((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			return metrics.heightPixels;
	 }
	 
	 
	 /**
	  * Shared position index starting at 0; it is static, so it survives across screens until some
	  * code resets it.
	  */
	 public static int img_pos=0;

	 
	 
	 
}
