package com.galledor.demodriverapp;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black=0x7f060026;

    public static int blue=0x7f060027;

    public static int gray1=0x7f06015e;

    public static int green_light=0x7f06015f;

    public static int ic_launcher_background=0x7f060162;

    public static int light_red=0x7f060163;

    public static int primary_color_teal=0x7f060414;

    public static int purple_200=0x7f06041d;

    public static int purple_500=0x7f06041e;

    public static int purple_700=0x7f06041f;

    public static int red=0x7f060577;

    public static int teal=0x7f060584;

    public static int teal_200=0x7f060585;

    public static int teal_700=0x7f060586;

    public static int white=0x7f060589;

    public static int yellow=0x7f06058a;

    private color() {
    }
  }

  public static final class drawable {
    public static int arrow_down_24=0x7f08007a;

    public static int checkbox_border=0x7f080087;

    public static int checkbox_checked=0x7f080088;

    public static int checkbox_unchecked=0x7f080089;

    public static int clock=0x7f08008a;

    public static int close=0x7f08008b;

    public static int custom_checkbox_rounded=0x7f08009f;

    public static int edittextbox_background=0x7f0800a5;

    public static int email=0x7f0800a6;

    public static int hamburger_menu=0x7f0800ae;

    public static int ic_alert=0x7f0800af;

    public static int ic_alert_outline_24=0x7f0800b0;

    public static int ic_baseline_directions_bus_24=0x7f0800b2;

    public static int ic_hamburger_menu=0x7f0800bb;

    public static int ic_launcher_background=0x7f0800bd;

    public static int ic_launcher_foreground=0x7f0800be;

    public static int ic_left_arrow=0x7f0800bf;

    public static int ic_location=0x7f0800c0;

    public static int km=0x7f0800ca;

    public static int km_img=0x7f0800cb;

    public static int left_arrow=0x7f0800cc;

    public static int loc_map=0x7f0800cd;

    public static int loc_update=0x7f0800ce;

    public static int location=0x7f0800cf;

    public static int map_pin=0x7f0800dc;

    public static int password=0x7f08011b;

    public static int profilepic_dummy=0x7f080126;

    public static int radiance_logo=0x7f08012b;

    public static int remark=0x7f08012d;

    public static int route=0x7f08012e;

    public static int school_name_img=0x7f08012f;

    public static int spinner_background=0x7f080131;

    public static int spinner_background_downarrow=0x7f080132;

    public static int tab_indicator_underline=0x7f080133;

    public static int toolbar_background=0x7f080135;

    private drawable() {
    }
  }

  public static final class font {
    public static int lucida_sans_unicode=0x7f09000c;

    public static int lucida_sans_unicode_regular=0x7f09000d;

    private font() {
    }
  }

  public static final class id {
    public static int ConstraintLayout=0x7f0b0004;

    public static int Divider=0x7f0b0005;

    public static int Progressbar=0x7f0b0009;

    public static int RecyclerViewPreviousTripList=0x7f0b000a;

    public static int Toolbar_Icon=0x7f0b0012;

    public static int boardingLayoutRoute=0x7f0b0079;

    public static int btnCancel=0x7f0b007f;

    public static int btnCloseMap=0x7f0b0080;

    public static int btnLogin=0x7f0b0081;

    public static int btnOK=0x7f0b0082;

    public static int btnOk=0x7f0b0083;

    public static int btnPreviousTrip=0x7f0b0084;

    public static int btnStart=0x7f0b0085;

    public static int btnStop=0x7f0b0086;

    public static int cardviewType=0x7f0b008b;

    public static int categorySpinner=0x7f0b008d;

    public static int constraintLayoutMap=0x7f0b00a3;

    public static int constraintLayoutRoute=0x7f0b00a4;

    public static int frameLayout=0x7f0b00f1;

    public static int horizontal_progress_bar=0x7f0b0106;

    public static int idDrawerLayout=0x7f0b010b;

    public static int id_DrawerLayout=0x7f0b010c;

    public static int id_LoadingProgressBar=0x7f0b010d;

    public static int id_NavigationMenu=0x7f0b010e;

    public static int id_ProfileImg=0x7f0b010f;

    public static int id_nav_logout=0x7f0b0110;

    public static int id_nav_previousTrip=0x7f0b0111;

    public static int imgBackArrow=0x7f0b0116;

    public static int imgClock=0x7f0b0117;

    public static int imgLocation=0x7f0b0118;

    public static int imgLogo=0x7f0b0119;

    public static int imgMap=0x7f0b011a;

    public static int kmCancelLabel=0x7f0b0126;

    public static int kmStartLabel=0x7f0b0127;

    public static int kmStopLabel=0x7f0b0128;

    public static int labelLocationTracker=0x7f0b0129;

    public static int linearlayout=0x7f0b0135;

    public static int main=0x7f0b013e;

    public static int map=0x7f0b013f;

    public static int recyclerview=0x7f0b01dc;

    public static int routeLabel=0x7f0b01e8;

    public static int routeSpinner=0x7f0b01e9;

    public static int tabLayout=0x7f0b0229;

    public static int titleLabel=0x7f0b024e;

    public static int txtCancelKmDisplay=0x7f0b025f;

    public static int txtComments=0x7f0b0260;

    public static int txtCommentsDisplay=0x7f0b0261;

    public static int txtDateNum=0x7f0b0262;

    public static int txtEmailinput=0x7f0b0263;

    public static int txtKmCancelinput=0x7f0b0264;

    public static int txtKmStartinput=0x7f0b0265;

    public static int txtKmStopinput=0x7f0b0266;

    public static int txtLocation=0x7f0b0267;

    public static int txtLogin=0x7f0b0268;

    public static int txtMonth=0x7f0b0269;

    public static int txtPasswordinput=0x7f0b026a;

    public static int txtStartComments=0x7f0b026b;

    public static int txtStartCommentsDisplay=0x7f0b026c;

    public static int txtStartKmDisplay=0x7f0b026d;

    public static int txtStatusDisplay=0x7f0b026e;

    public static int txtStopComments=0x7f0b026f;

    public static int txtStopKmDisplay=0x7f0b0270;

    public static int txtTime=0x7f0b0271;

    public static int txtTitleLabel=0x7f0b0272;

    public static int txtTripName=0x7f0b0273;

    public static int txtTripTypeLabel=0x7f0b0274;

    public static int txtvwNoData=0x7f0b0275;

    public static int typeLabel=0x7f0b0276;

    public static int vehicleLabel=0x7f0b027c;

    public static int vehicleSpinner=0x7f0b027d;

    public static int viewPager=0x7f0b0280;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_detailed_trip=0x7f0e001c;

    public static int activity_login=0x7f0e001d;

    public static int activity_main=0x7f0e001e;

    public static int activity_maps=0x7f0e001f;

    public static int activity_previous_trip=0x7f0e0020;

    public static int activity_splash_pg=0x7f0e0021;

    public static int custom_alert_dialog=0x7f0e002b;

    public static int custom_cancel_trip_list_item=0x7f0e002c;

    public static int custom_current_day_trip_list=0x7f0e002d;

    public static int custom_current_day_triplist_completed=0x7f0e002e;

    public static int custom_popup_cancel_stop_trip=0x7f0e0030;

    public static int custom_previous_trip_listitem=0x7f0e0031;

    public static int fragment_cancelled_trip_list=0x7f0e0041;

    public static int fragment_previous_trip_list=0x7f0e0042;

    public static int nav_header_layout=0x7f0e0079;

    public static int spinner_list=0x7f0e008f;

    private layout() {
    }
  }

  public static final class menu {
    public static int side_drawer_menu_item=0x7f100000;

    private menu() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f110000;

    public static int ic_launcher_foreground=0x7f110001;

    public static int ic_launcher_round=0x7f110002;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name=0x7f14001c;

    public static int attendance=0x7f14001e;

    public static int cancel=0x7f140030;

    public static int cancel_km=0x7f140031;

    public static int cancel_km_colon=0x7f140032;

    public static int enter_comments=0x7f140049;

    public static int kilometer=0x7f140054;

    public static int km=0x7f140055;

    public static int login=0x7f140057;

    public static int login_caps=0x7f140058;

    public static int logout=0x7f140059;

    public static int no_data_txt=0x7f1400be;

    public static int no_records_found=0x7f1400bf;

    public static int ok=0x7f1400c0;

    public static int password=0x7f1400c1;

    public static int powered_by_gegok12=0x7f1400f4;

    public static int previous_trip=0x7f1400f5;

    public static int previous_trip_list=0x7f1400f6;

    public static int profile=0x7f1400f7;

    public static int remark=0x7f1400f8;

    public static int route=0x7f1400fc;

    public static int start=0x7f140103;

    public static int start_km=0x7f140104;

    public static int start_km_colon=0x7f140105;

    public static int stop=0x7f140107;

    public static int stop_km=0x7f140108;

    public static int stop_km_colon=0x7f140109;

    public static int submit=0x7f14010a;

    public static int title_activity_maps=0x7f14010b;

    public static int transport_driver=0x7f14010c;

    public static int trip=0x7f14010d;

    public static int type=0x7f14010e;

    public static int vehicle=0x7f14010f;

    public static int view_map=0x7f140110;

    public static int your_mobile_number=0x7f140112;

    private string() {
    }
  }

  public static final class style {
    public static int MyCustomTextAppearance=0x7f150138;

    public static int Theme_RadianceDriverApp=0x7f150295;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules=0x7f180000;

    public static int data_extraction_rules=0x7f180001;

    private xml() {
    }
  }
}
