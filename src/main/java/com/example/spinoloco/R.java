package com.example.spinoloco;

public final class R {

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class color {
        public static final int activeSideMenuTab = 2131099675;
        public static final int auth_box_background = 2131099678;
        public static final int auth_box_stroke_color = 2131099679;
        public static final int authentification_text_bg = 2131099680;
        public static final int backgroundDark = 2131099681;
        public static final int bg_main = 2131099686;
        public static final int black = 2131099687;
        public static final int currency_dark_winpot = 2131099713;
        public static final int depositBtton = 2131099718;
        public static final int grey = 2131099765;
        public static final int grey_bg = 2131099766;
        public static final int grey_hint = 2131099767;
        public static final int lightgreen_winpot_regbutton = 2131099770;
        public static final int loader_bg = 2131099771;
        public static final int login_text_red = 2131099772;
        public static final int menu_bg_tablet = 2131100342;
        public static final int menu_border = 2131100343;
        public static final int menu_button_bg = 2131100344;
        public static final int opaqueGold = 2131100402;
        public static final int purple_200 = 2131100412;
        public static final int purple_500 = 2131100413;
        public static final int purple_700 = 2131100414;
        public static final int reg_button_lightgreen = 2131100416;
        public static final int reg_inactive = 2131100417;
        public static final int reg_primaryDark = 2131100418;
        public static final int reg_secondaryDark = 2131100419;
        public static final int reg_text_input_bg = 2131100420;
        public static final int reg_text_input_bg_light = 2131100421;
        public static final int reg_warning_green = 2131100422;
        public static final int reg_warning_grey = 2131100423;
        public static final int registerBu = 2131100424;
        public static final int registration_green = 2131100425;
        public static final int selected_tab = 2131100432;
        public static final int signIn = 2131100433;
        public static final int teal_200 = 2131100440;
        public static final int teal_700 = 2131100441;
        public static final int transperant = 2131100445;
        public static final int white = 2131100446;

        private color() {
        }
    }

    public static final class dimen {
        public static final int column_spacing = 2131165271;
        public static final int menu_text_size = 2131165770;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int balance_holder_gc = 2131231294;
        public static final int baseline_arrow_back_ios_24 = 2131231295;
        public static final int baseline_arrow_back_ios_24_white = 2131231296;
        public static final int baseline_calendar_today_24 = 2131231297;
        public static final int baseline_check_24 = 2131231298;
        public static final int baseline_close_24_white = 2131231299;
        public static final int bono = 2131231301;
        public static final int burger_menu_svgrepo_com = 2131231310;
        public static final int burger_web = 2131231311;
        public static final int button_bg = 2131231312;
        public static final int button_deposit = 2131231313;
        public static final int button_signup_bg = 2131231314;
        public static final int cancel_bg = 2131231316;
        public static final int chevron_down_svgrepo_com = 2131231324;
        public static final int circle_reg_black = 2131231327;
        public static final int circle_reg_green = 2131231328;
        public static final int counter_bg = 2131231351;
        public static final int cross = 2131231353;
        public static final int cross_svgrepo_com = 2131231354;
        public static final int custom_button_background = 2131231355;
        public static final int deposit_gc_new = 2131231356;
        public static final int down_arrow = 2131231362;
        public static final int down_chevron_svgrepo_com = 2131231363;
        public static final int drops_and_wins = 2131231364;
        public static final int ellipse_4 = 2131231366;
        public static final int eye = 2131231369;
        public static final int fav = 2131231374;
        public static final int fcm_monochrome = 2131231375;
        public static final int fcm_monochrome_no_tethering = 2131231376;
        public static final int gc_fcm_logo = 2131231630;
        public static final int gcplaying_dark_bg = 2131231631;
        public static final int golden_circle = 2131231632;
        public static final int home = 2131231637;
        public static final int home_bottombar_golden = 2131231638;
        public static final int home_gc_new = 2131231639;
        public static final int home_tab = 2131231640;
        public static final int ic_camera = 2131231650;
        public static final int ic_file = 2131231654;
        public static final int ic_gallery = 2131231655;
        public static final int ic_launcher_background = 2131231657;
        public static final int ic_launcher_foreground = 2131231658;
        public static final int inbox_gc_new = 2131231667;
        public static final int lang_down = 2131231668;
        public static final int lang_up = 2131231669;
        public static final int live_casino_tab = 2131231670;
        public static final int logo = 2131231672;
        public static final int logo_gc_cropped = 2131231673;
        public static final int logout = 2131231675;
        public static final int mail = 2131231688;
        public static final int main_logo = 2131231689;
        public static final int menu_item_holder = 2131231711;
        public static final int menu_item_selector = 2131231712;
        public static final int my_account_spinoloco = 2131231753;
        public static final int myaccount_down = 2131231754;
        public static final int myaccount_right = 2131231755;
        public static final int name_holder_topbar = 2131231756;
        public static final int new_casino_menu_spinoloco = 2131231758;
        public static final int new_evo_live_casino_menu_spinoloco = 2131231759;
        public static final int new_jackpots_menu_spinoloco = 2131231760;
        public static final int new_live_casino_menu_spinoloco = 2131231761;
        public static final int new_megaways_menu_spinoloco = 2131231762;
        public static final int new_my_acc_menu_spinoloco = 2131231763;
        public static final int new_my_promo_spinoloco = 2131231764;
        public static final int new_new_games_menu_spinoloco = 2131231765;
        public static final int new_new_logout = 2131231766;
        public static final int new_table_games_menu_spinoloco = 2131231767;
        public static final int promotions_tab = 2131231784;
        public static final int recent = 2131231786;
        public static final int recent_gc_new = 2131231787;
        public static final int rectangle_divider = 2131231789;
        public static final int reg_button_inactive_br = 2131231791;
        public static final int reg_button_lightgreen = 2131231792;
        public static final int reg_text_input = 2131231793;
        public static final int right_thin_chevron_svgrepo_com = 2131231797;
        public static final int search = 2131231798;
        public static final int search_tab = 2131231799;
        public static final int selector_bg = 2131231800;
        public static final int shape_edit_text_field = 2131231803;
        public static final int shape_login_button_border = 2131231804;
        public static final int shape_registration_button = 2131231805;
        public static final int spinoloco_balance_holder_topbar = 2131231807;
        public static final int system_margin = 2131231810;
        public static final int top_bar_logo = 2131231815;
        public static final int trophy = 2131231817;
        public static final int up_chevron_svgrepo_com = 2131231818;
        public static final int wallet_gc = 2131231820;
        public static final int wallet_profile = 2131231821;
        public static final int winners_gc_new = 2131231823;
        public static final int world_lang = 2131231827;

        private drawable() {
        }
    }

    public static final class font {
        public static final int alef = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int LogInDivider = 2131361831;
        public static final int LogInTxtBtn = 2131361832;
        public static final int acceder = 2131361881;
        public static final int action_brasiRegFirstFragment_to_brasilRegSecondFragment = 2131361926;
        public static final int action_firstStepFragment_to_secondStepFragment = 2131361930;
        public static final int action_global_forceUpdateFragment = 2131361931;
        public static final int action_menuFragment_to_profileFragmentSpinoloco = 2131361933;
        public static final int action_menuFragment_to_profileWebViewFragment = 2131361934;
        public static final int action_myAccount_to_mainMenuFragment2 = 2131361940;
        public static final int action_profileWebViewFragment_to_menuFragment = 2131361941;
        public static final int action_spinolocoLogin2_to_forgotPassword = 2131361942;
        public static final int action_spinolocoLogin_to_forgotPassword = 2131361943;
        public static final int action_spinolocoRegFragment_to_spinolocoLogin2 = 2131361944;
        public static final int action_toMainProfile_to_mainMenuFragment2 = 2131361946;
        public static final int action_webViewFragment_to_mainProfileFragment = 2131361947;
        public static final int alertTitleMonth = 2131361954;
        public static final int alertTitleYear = 2131361955;
        public static final int alreadyHaveTxt = 2131361959;
        public static final int amount = 2131361961;
        public static final int animatedLogo = 2131361965;
        public static final int autentification = 2131361972;
        public static final int bDay = 2131361978;
        public static final int bMonth = 2131361979;
        public static final int bYear = 2131361980;
        public static final int backArrow = 2131361981;
        public static final int backChevron = 2131361982;
        public static final int backVoltar = 2131361983;
        public static final int bdayDateBrasil = 2131361986;
        public static final int bdayError = 2131361987;
        public static final int bgSideMenuRv = 2131361991;
        public static final int brasiRegFirstFragment = 2131361998;
        public static final int brasilRegSecondFragment = 2131361999;
        public static final int brasil_reg_navHost = 2131362000;
        public static final int brasil_reg_nav_graph = 2131362001;
        public static final int btnCamera = 2131362002;
        public static final int btnFile = 2131362003;
        public static final int btnGallery = 2131362004;
        public static final int button = 2131362005;
        public static final int buyBonus = 2131362007;
        public static final int buyBonusImg = 2131362008;
        public static final int buyBonusTxt = 2131362009;
        public static final int calendar = 2131362011;
        public static final int cancelAction = 2131362013;
        public static final int casino = 2131362017;
        public static final int cbReceiveNotifications = 2131362018;
        public static final int chevron = 2131362029;
        public static final int cicrularButton2Second = 2131362031;
        public static final int circularButtonSecond = 2131362033;
        public static final int classicSlots = 2131362034;
        public static final int classicSlotsImg = 2131362035;
        public static final int classicSlotsTxt = 2131362036;
        public static final int close = 2131362042;
        public static final int codePicker = 2131362044;
        public static final int const4 = 2131362049;
        public static final int constraintLayout = 2131362051;
        public static final int constraintLayout2 = 2131362052;
        public static final int constraintLayout3 = 2131362053;
        public static final int constraintLayout4 = 2131362054;
        public static final int countryHeader = 2131362064;
        public static final int countryPicker = 2131362065;
        public static final int cpf = 2131362069;
        public static final int cpfError = 2131362070;
        public static final int crashGameImg = 2131362072;
        public static final int crashGameTxt = 2131362073;
        public static final int crashGames = 2131362074;
        public static final int criarContaHeader = 2131362075;
        public static final int cupon = 2131362076;
        public static final int currencyField5 = 2131362077;
        public static final int currencyHeader = 2131362078;
        public static final int decorBg = 2131362088;
        public static final int depo = 2131362093;
        public static final int depositBg = 2131362094;
        public static final int depositBtn = 2131362095;
        public static final int depositBtnCircle = 2131362096;
        public static final int depositFragment = 2131362097;
        public static final int depositImageButton = 2131362098;
        public static final int depositSection = 2131362099;
        public static final int depositTab = 2131362100;
        public static final int depositTxt = 2131362101;
        public static final int deposit_flow = 2131362102;
        public static final int deposit_host_fragment = 2131362103;
        public static final int directlyToLogin = 2131362113;
        public static final int divider = 2131362119;
        public static final int divider2 = 2131362120;
        public static final int divider3 = 2131362121;
        public static final int dividerReg = 2131362122;
        public static final int dividerThree = 2131362123;
        public static final int dividerTwo = 2131362124;
        public static final int dropsAndWins = 2131362134;
        public static final int dropsAndWinsImg = 2131362135;
        public static final int dropsAndWinsTxt = 2131362136;
        public static final int email = 2131362146;
        public static final int emailError = 2131362147;
        public static final int emailField = 2131362148;
        public static final int enPicker = 2131362150;
        public static final int evoGames = 2131362155;
        public static final int evoImg = 2131362156;
        public static final int evoTxt = 2131362157;
        public static final int exit = 2131362158;
        public static final int exit1 = 2131362159;
        public static final int exitCircle = 2131362160;
        public static final int eyeButton = 2131362164;
        public static final int fecha = 2131362167;
        public static final int firstStepFragment = 2131362172;
        public static final int flagImg = 2131362179;
        public static final int forceUpdateFragment = 2131362184;
        public static final int forgot = 2131362186;
        public static final int forgotPassword = 2131362187;
        public static final int forgotPassword2 = 2131362188;
        public static final int fragmentContainer = 2131362189;
        public static final int frame = 2131362191;
        public static final int frame1 = 2131362192;
        public static final int frame2 = 2131362193;
        public static final int frameLayout = 2131362194;
        public static final int frameLayout3 = 2131362195;
        public static final int frameLayout4 = 2131362196;
        public static final int fromProfileToWeb = 2131362197;
        public static final int full_auth_flow = 2131362199;
        public static final int gameTopBtn = 2131362201;
        public static final int gamificationTab = 2131362202;
        public static final int gamificationTabBtn = 2131362203;
        public static final int gamificationTxt = 2131362204;
        public static final int global_toMenu = 2131362208;
        public static final int gridLayout = 2131362212;
        public static final int guideline = 2131362216;
        public static final int hasCoupon = 2131362218;
        public static final int haveacc = 2131362219;
        public static final int header = 2131362220;
        public static final int headline1 = 2131362222;
        public static final int hiddenEye = 2131362223;
        public static final int homeImg = 2131362228;
        public static final int homeTab = 2131362229;
        public static final int homeTabBtn = 2131362230;
        public static final int homeTabSide = 2131362231;
        public static final int homeTxt = 2131362232;
        public static final int homeTxtSide = 2131362233;
        public static final int imageSideMenuRv = 2131362243;
        public static final int imageView = 2131362244;
        public static final int imageView2 = 2131362245;
        public static final int imageView4 = 2131362246;
        public static final int inboxCount = 2131362252;
        public static final int inboxCounterTop = 2131362253;
        public static final int inboxTab = 2131362254;
        public static final int inboxTabButton = 2131362255;
        public static final int inboxTop = 2131362256;
        public static final int inboxTxt = 2131362257;
        public static final int item_layout = 2131362266;
        public static final int jackPotsImg = 2131362268;
        public static final int jackPotsTxt = 2131362269;
        public static final int jackpots = 2131362270;
        public static final int jumpToLoginFromRegFirst = 2131362272;
        public static final int langChevron = 2131362275;
        public static final int langImg = 2131362276;
        public static final int language = 2131362277;
        public static final int languageTxt = 2131362278;
        public static final int leftM = 2131362281;
        public static final int liveCasino = 2131362292;
        public static final int liveCasinoImg = 2131362293;
        public static final int liveCasinoTxt = 2131362294;
        public static final int loaderView = 2131362295;
        public static final int logInBtn = 2131362297;
        public static final int logInButton = 2131362298;
        public static final int logOut = 2131362299;
        public static final int logOutTxt = 2131362300;
        public static final int logged_in = 2131362301;
        public static final int loginBrasilFirst = 2131362302;
        public static final int loginFragment = 2131362303;
        public static final int loginFragment2 = 2131362304;
        public static final int loginFragment3 = 2131362305;
        public static final int loginHeader = 2131362306;
        public static final int loginHeader2 = 2131362307;
        public static final int loginHeader3 = 2131362308;
        public static final int login_button = 2131362309;
        public static final int login_only_flow = 2131362310;
        public static final int login_only_nav_host = 2131362311;
        public static final int login_only_nav_host_spinoloco = 2131362312;
        public static final int login_only_spinoloco = 2131362313;
        public static final int logoutAction = 2131362314;
        public static final int logoutAlert = 2131362315;
        public static final int logoutImg = 2131362316;
        public static final int lottieAnimationView = 2131362317;
        public static final int mainActivity = 2131362321;
        public static final int mainLayout = 2131362322;
        public static final int mainMenuFragment2 = 2131362323;
        public static final int main_nav_graph = 2131362324;
        public static final int megaways = 2131362350;
        public static final int megawaysImg = 2131362351;
        public static final int megawaysTxt = 2131362352;
        public static final int menuBg = 2131362353;
        public static final int menuFragment = 2131362354;
        public static final int menuView = 2131362355;
        public static final int monthPicker = 2131362359;
        public static final int myAcc = 2131362391;
        public static final int myAccTxt = 2131362392;
        public static final int myAccount = 2131362393;
        public static final int myacc = 2131362394;
        public static final int nameError = 2131362395;
        public static final int nameField = 2131362396;
        public static final int nav_host_fragment = 2131362398;
        public static final int nestedRvSideMenu = 2131362407;
        public static final int newGames = 2131362411;
        public static final int newGamesImg = 2131362412;
        public static final int newGamesTxt = 2131362413;
        public static final int number = 2131362423;
        public static final int number_picker = 2131362424;
        public static final int or_text = 2131362444;
        public static final int parentBackground = 2131362451;
        public static final int password = 2131362455;
        public static final int passwordField = 2131362456;
        public static final int pendingWithdrawals = 2131362461;
        public static final int phoneError = 2131362463;
        public static final int proceedToLoginFromRegSecond = 2131362471;
        public static final int profileFragment = 2131362472;
        public static final int profileFragmentSpinoloco = 2131362473;
        public static final int profileWebViewFragment = 2131362474;
        public static final int profile_tab = 2131362475;
        public static final int progressLayout = 2131362476;
        public static final int promo = 2131362479;
        public static final int promoGames = 2131362480;
        public static final int promoGamesImg = 2131362481;
        public static final int promoGamesTxt = 2131362482;
        public static final int promoImg = 2131362483;
        public static final int promoText = 2131362484;
        public static final int promo_tab = 2131362485;
        public static final int proximoBtn = 2131362486;
        public static final int ptPicker = 2131362487;
        public static final int pushWebView = 2131362488;
        public static final int recentTxt = 2131362491;
        public static final int rect = 2131362492;
        public static final int recyclerView = 2131362494;
        public static final int recyclerView2 = 2131362495;
        public static final int regBtn = 2131362497;
        public static final int regButton = 2131362498;
        public static final int reloadAndToBackStack = 2131362499;
        public static final int resentTab = 2131362501;
        public static final int resentTabBtn = 2131362502;
        public static final int scrollView = 2131362524;
        public static final int secondStepFragment = 2131362537;
        public static final int selectCountry = 2131362538;
        public static final int separ1 = 2131362543;
        public static final int separ2 = 2131362544;
        public static final int separator = 2131362545;
        public static final int showPassword = 2131362551;
        public static final int showWebView = 2131362553;
        public static final int sideBarDecor = 2131362554;
        public static final int sideMenuRv = 2131362555;
        public static final int sideMenuRvChevron = 2131362556;
        public static final int signIn = 2131362557;
        public static final int signUp = 2131362558;
        public static final int signUpDivider = 2131362559;
        public static final int signUpTxtButton = 2131362560;
        public static final int slots = 2131362567;
        public static final int slotsImg = 2131362568;
        public static final int slotsTxt = 2131362569;
        public static final int spinolocoLogin = 2131362578;
        public static final int spinolocoLogin2 = 2131362579;
        public static final int spinolocoLogin3 = 2131362580;
        public static final int spinolocoRegFragment = 2131362581;
        public static final int spinoloco_fullAuth_host = 2131362582;
        public static final int spinoloco_full_auth = 2131362583;
        public static final int spinoloco_nav_graph = 2131362584;
        public static final int sport_tab = 2131362587;
        public static final int support = 2131362606;
        public static final int supportImg = 2131362607;
        public static final int supportTxt = 2131362609;
        public static final int tabBar = 2131362610;
        public static final int tableGames = 2131362612;
        public static final int tableGamesImg = 2131362613;
        public static final int tableGamesTxt = 2131362614;
        public static final int termsAndConditions = 2131362628;
        public static final int text1 = 2131362630;
        public static final int textView3 = 2131362637;
        public static final int title = 2131362654;
        public static final int titleSideMenuRv = 2131362656;
        public static final int toForgotPassword = 2131362659;
        public static final int toLogin = 2131362660;
        public static final int toMainMenu = 2131362661;
        public static final int toMainProfile = 2131362662;
        public static final int toMainWebView = 2131362663;
        public static final int toMyAccountCategory = 2131362664;
        public static final int toProfile = 2131362665;
        public static final int toSignUp = 2131362666;
        public static final int toWebView = 2131362667;
        public static final int to_Login = 2131362668;
        public static final int to_profile = 2131362669;
        public static final int to_signUpFlow = 2131362670;
        public static final int tonewMyAcc = 2131362672;
        public static final int topBar = 2131362674;
        public static final int tttt = 2131362685;
        public static final int tvCharacterCount = 2131362686;
        public static final int tvLatinLetteres = 2131362687;
        public static final int tvLowerCase = 2131362688;
        public static final int tvOneNumber = 2131362689;
        public static final int tvUpperCase = 2131362690;
        public static final int tvatLeastOneLowercase = 2131362691;
        public static final int tvatLeastOneUpper = 2131362692;
        public static final int userId = 2131362698;
        public static final int userLastName = 2131362699;
        public static final int userName = 2131362700;
        public static final int userNickname = 2131362701;
        public static final int versionNumber = 2131362702;
        public static final int webView = 2131362712;
        public static final int webViewFragment = 2131362713;
        public static final int xBtn = 2131362722;
        public static final int xbutton = 2131362725;
        public static final int yearPicker = 2131362726;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_auth_flow = 2131558428;
        public static final int activity_brasil_reg = 2131558429;
        public static final int activity_login = 2131558430;
        public static final int activity_login_only = 2131558431;
        public static final int activity_login_only_spinoloco = 2131558432;
        public static final int activity_main = 2131558433;
        public static final int activity_registration = 2131558434;
        public static final int activity_spinoloco_full_auth_flow = 2131558435;
        public static final int bottomsheet_kyc_filechooser = 2131558436;
        public static final int custom_date_picker = 2131558440;
        public static final int deposit_flow = 2131558442;
        public static final int deposite_fragment = 2131558443;
        public static final int fragment_brasi_reg_first = 2131558460;
        public static final int fragment_brasil_reg_second = 2131558461;
        public static final int fragment_force_update = 2131558462;
        public static final int fragment_forgot_password = 2131558463;
        public static final int fragment_main_menu = 2131558464;
        public static final int fragment_menu = 2131558465;
        public static final int fragment_spinoloco_login = 2131558466;
        public static final int fragment_spinoloco_reg = 2131558467;
        public static final int fragment_web_view = 2131558468;
        public static final int home_fragment = 2131558469;
        public static final int item_date_spinner = 2131558472;
        public static final int layout_loader = 2131558475;
        public static final int login_layout = 2131558478;
        public static final int logout_alert = 2131558479;
        public static final int menu_option_layout = 2131558499;
        public static final int profile_fragment = 2131558538;
        public static final int profile_webview_fragment = 2131558539;
        public static final int promo_fragment = 2131558540;
        public static final int reg_first_step = 2131558541;
        public static final int reg_second_step = 2131558542;
        public static final int side_menu_item_holder = 2131558546;
        public static final int splash_view = 2131558547;
        public static final int top_bar_layout = 2131558549;
        public static final int top_bar_layout_spinoloco = 2131558550;
        public static final int winpot_top_bar_layout = 2131558551;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_navigation_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int brasil_reg_nav_graph = 2131820544;
        public static final int deposit_flow = 2131820545;
        public static final int full_auth_flow = 2131820546;
        public static final int login_only_flow = 2131820547;
        public static final int login_only_spinoloco = 2131820548;
        public static final int main_nav_graph = 2131820549;
        public static final int spinoloco_full_auth = 2131820550;
        public static final int spinoloco_nav_graph = 2131820551;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int loading_animation = 2131951662;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017190;
        public static final int bono = 2132017197;
        public static final int cartera = 2132017212;
        public static final int casino_tab = 2132017213;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017219;
        public static final int country = 2132017241;
        public static final int default_web_client_id = 2132017975;
        public static final int downloading = 2132017978;
        public static final int gcm_defaultSenderId = 2132018023;
        public static final int google_api_key = 2132018028;
        public static final int google_app_id = 2132018029;
        public static final int google_crash_reporting_api_key = 2132018030;
        public static final int google_storage_bucket = 2132018031;
        public static final int hello_blank_fragment = 2132018035;
        public static final int live_tab = 2132018051;
        public static final int logout = 2132018057;
        public static final int ok = 2132018190;
        public static final int profile_tab = 2132018210;
        public static final int project_id = 2132018211;
        public static final int promo_tab = 2132018212;
        public static final int search_tab = 2132018223;
        public static final int sport_tab = 2132018234;
        public static final int storage_access_required = 2132018236;
        public static final int storage_permission_denied = 2132018237;
        public static final int title_file_download = 2132018244;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomButtonStyle = 2132082978;
        public static final int Theme_Spinoloco = 2132083315;
        public static final int Theme_SpinolocoNew = 2132083316;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;
        public static final int file_provider_paths = 2132213762;

        private xml() {
        }
    }

    private R() {
    }
}
