package com.example.core;

public final class R {

    public static final class color {
        public static final int auth_box_background = 2131099678;
        public static final int auth_box_stroke_color = 2131099679;
        public static final int backgroundDark = 2131099681;
        public static final int bg_main = 2131099686;
        public static final int black = 2131099687;
        public static final int currency_dark_winpot = 2131099713;
        public static final int depositBtton = 2131099718;
        public static final int grey = 2131099765;
        public static final int grey_hint = 2131099767;
        public static final int lightgreen_winpot_regbutton = 2131099770;
        public static final int loader_bg = 2131099771;
        public static final int login_text_red = 2131099772;
        public static final int purple_200 = 2131100412;
        public static final int purple_500 = 2131100413;
        public static final int purple_700 = 2131100414;
        public static final int reg_button_blue_spinoloco = 2131100415;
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
        public static final int signIn = 2131100433;
        public static final int teal_200 = 2131100440;
        public static final int teal_700 = 2131100441;
        public static final int transperant = 2131100445;
        public static final int white = 2131100446;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_country_code = 2131231300;
        public static final int button_bg = 2131231312;
        public static final int button_deposit = 2131231313;
        public static final int button_signup_bg = 2131231314;
        public static final int buy_bonus = 2131231315;
        public static final int check = 2131231318;
        public static final int check_pass = 2131231319;
        public static final int checkbox_registration_checked = 2131231320;
        public static final int checkbox_registration_unchecked = 2131231321;
        public static final int chevron_down = 2131231322;
        public static final int chevron_down_sidebar = 2131231323;
        public static final int chevron_up = 2131231325;
        public static final int circle_pass = 2131231326;
        public static final int circle_sidebar = 2131231329;
        public static final int classic_slots = 2131231330;
        public static final int close_pass = 2131231331;
        public static final int crash_games = 2131231352;
        public static final int eclipse = 2131231365;
        public static final int eur_currency = 2131231367;
        public static final int exit_topbar = 2131231368;
        public static final int eye = 2131231369;
        public static final int eye_hidden = 2131231370;
        public static final int eye_show = 2131231371;
        public static final int forgot_pass_spinoloco_lock = 2131231626;
        public static final int frame1 = 2131231627;
        public static final int frame1_pale = 2131231628;
        public static final int games_table = 2131231629;
        public static final int hamburger = 2131231635;
        public static final int hamburger_notification = 2131231636;
        public static final int login_button_bg = 2131231671;
        public static final int logo = 2131231672;
        public static final int logo_sport = 2131231674;
        public static final int main_menu_casino = 2131231690;
        public static final int main_menu_jackpots = 2131231691;
        public static final int main_menu_live_casino = 2131231692;
        public static final int main_menu_main_account = 2131231693;
        public static final int main_menu_megaways = 2131231694;
        public static final int main_menu_my_account = 2131231695;
        public static final int main_menu_my_accounttest = 2131231696;
        public static final int main_menu_new_games = 2131231697;
        public static final int main_menu_promotions = 2131231698;
        public static final int main_menu_table_games = 2131231699;
        public static final int menu_divider = 2131231710;
        public static final int mex_flag = 2131231713;
        public static final int mexico = 2131231714;
        public static final int my_account = 2131231752;
        public static final int new_casino_menu_spinoloco = 2131231758;
        public static final int new_jackpots_menu_spinoloco = 2131231760;
        public static final int new_live_casino_menu_spinoloco = 2131231761;
        public static final int new_megaways_menu_spinoloco = 2131231762;
        public static final int new_my_acc_menu_spinoloco = 2131231763;
        public static final int new_my_promo_spinoloco = 2131231764;
        public static final int new_new_games_menu_spinoloco = 2131231765;
        public static final int new_table_games_menu_spinoloco = 2131231767;
        public static final int profile_tabbar = 2131231781;
        public static final int promo_tabbar = 2131231782;
        public static final int promotions = 2131231783;
        public static final int pt_flag = 2131231785;
        public static final int rect_reg_progrees = 2131231788;
        public static final int reg_button_inactive = 2131231790;
        public static final int reg_button_lightgreen = 2131231792;
        public static final int reg_text_input = 2131231793;
        public static final int regbutton_blue_spinoloco = 2131231794;
        public static final int registration_button_bg = 2131231795;
        public static final int right_chevron_sidebar = 2131231796;
        public static final int selector_registration_checkbox = 2131231801;
        public static final int separator = 2131231802;
        public static final int slots = 2131231806;
        public static final int sport_tabbar = 2131231808;
        public static final int support = 2131231809;
        public static final int table_games = 2131231811;
        public static final int top_indicator_step_two = 2131231816;
        public static final int wallet = 2131231819;
        public static final int wallet_sport = 2131231822;
        public static final int winpot_currency_bg = 2131231824;
        public static final int winpot_deposit_bg = 2131231825;
        public static final int winpot_logo = 2131231826;
        public static final int x = 2131231828;

        private drawable() {
        }
    }

    public static final class font {
        public static final int montserrat_medium = 2131296257;
        public static final int montserrat_semibold = 2131296258;
        public static final int montserrat_standart = 2131296259;

        private font() {
        }
    }

    public static final class string {
        public static final int Arabic = 2132017152;
        public static final int ArabicOpt = 2132017153;
        public static final int English = 2132017154;
        public static final int EnglishOpt = 2132017155;
        public static final int English_CA = 2132017156;
        public static final int Français_CA = 2132017157;
        public static final int Português = 2132017158;
        public static final int Português_BR = 2132017159;
        public static final int acceder_es = 2132017187;
        public static final int apellido = 2132017189;
        public static final int app_name = 2132017190;
        public static final int april = 2132017192;
        public static final int april_s = 2132017193;
        public static final int august = 2132017194;
        public static final int august_s = 2132017195;
        public static final int back_button_forgot_spinoloco = 2132017196;
        public static final int cancel = 2132017211;
        public static final int casino_tab = 2132017213;
        public static final int consent_br_gc = 2132017238;
        public static final int consent_es = 2132017239;
        public static final int consent_spinoloco = 2132017240;
        public static final int country = 2132017241;
        public static final int coupon_es = 2132017971;
        public static final int currency_spinoloco = 2132017972;
        public static final int december = 2132017973;
        public static final int december_s = 2132017974;
        public static final int deposit_spinoloco = 2132017976;
        public static final int emailIsIncorrect_forgot_spinoloco = 2132017979;
        public static final int email_forgot_spinoloco = 2132017980;
        public static final int enter_your_forgot_spinoloco = 2132017981;
        public static final int february = 2132017989;
        public static final int february_s = 2132017990;
        public static final int fecha = 2132017991;
        public static final int force_upd_btn = 2132017992;
        public static final int force_upd_headline = 2132017993;
        public static final int force_upd_text = 2132017994;
        public static final int forgot_spinoloco_button = 2132017995;
        public static final int forgot_your_forgot_spinoloco = 2132017996;
        public static final int game_history = 2132017997;
        public static final int gamification_txt = 2132017998;
        public static final int gc_bottombar_gcclub = 2132017999;
        public static final int gc_bottombar_lobby = 2132018000;
        public static final int gc_bottombar_recent = 2132018001;
        public static final int gc_bottombar_search = 2132018002;
        public static final int gc_reg_br_apenas = 2132018003;
        public static final int gc_reg_br_bday = 2132018004;
        public static final int gc_reg_br_cpf_error = 2132018005;
        public static final int gc_reg_br_criar_conta = 2132018006;
        public static final int gc_reg_br_entre = 2132018007;
        public static final int gc_reg_br_min_age = 2132018008;
        public static final int gc_reg_br_min_chars = 2132018009;
        public static final int gc_reg_br_min_eightchars = 2132018010;
        public static final int gc_reg_br_min_pelomenus = 2132018011;
        public static final int gc_reg_br_min_sem_espacos = 2132018012;
        public static final int gc_reg_br_min_senha = 2132018013;
        public static final int gc_reg_br_min_telefone = 2132018014;
        public static final int gc_reg_br_min_voltar = 2132018015;
        public static final int gc_reg_br_nome = 2132018016;
        public static final int gc_reg_br_proximo = 2132018017;
        public static final int gc_reg_br_voce_ja = 2132018018;
        public static final int gc_reg_pass_hint_8_30 = 2132018019;
        public static final int gc_reg_pass_hint_latin_letters = 2132018020;
        public static final int gc_reg_pass_hint_one_lowercase = 2132018021;
        public static final int gc_reg_pass_hint_one_number = 2132018022;
        public static final int gender_female = 2132018024;
        public static final int gender_male = 2132018025;
        public static final int gender_other = 2132018026;
        public static final int global_login_error = 2132018027;
        public static final int hasCoupon = 2132018032;
        public static final int have_acc_en = 2132018033;
        public static final int header_reg_es = 2132018034;
        public static final int hello_blank_fragment = 2132018035;
        public static final int home = 2132018037;
        public static final int inbox_txt = 2132018039;
        public static final int january = 2132018041;
        public static final int january_s = 2132018042;
        public static final int july = 2132018043;
        public static final int july_s = 2132018044;
        public static final int june = 2132018045;
        public static final int june_s = 2132018046;
        public static final int kyc = 2132018047;
        public static final int label_privacy_policy = 2132018048;
        public static final int label_terms_and_conditions = 2132018049;
        public static final int language_spinoloco = 2132018050;
        public static final int live_tab = 2132018051;
        public static final int login = 2132018052;
        public static final int login_error_spinoloco = 2132018053;
        public static final int login_name_es = 2132018054;
        public static final int login_spinoloco_button = 2132018055;
        public static final int login_to_spinoloco_header = 2132018056;
        public static final int logout_question = 2132018058;
        public static final int logout_spinoloco = 2132018059;
        public static final int march = 2132018076;
        public static final int march_s = 2132018077;
        public static final int may = 2132018100;
        public static final int may_s = 2132018101;
        public static final int menu_buy_bonus = 2132018102;
        public static final int menu_classis_slots = 2132018103;
        public static final int menu_crash_games = 2132018104;
        public static final int menu_drops_games = 2132018105;
        public static final int menu_evo_live_casino = 2132018106;
        public static final int menu_jackpots = 2132018107;
        public static final int menu_language = 2132018108;
        public static final int menu_live_casino = 2132018109;
        public static final int menu_megaways = 2132018110;
        public static final int menu_myaccount = 2132018111;
        public static final int menu_new_games = 2132018112;
        public static final int menu_promo_games = 2132018113;
        public static final int menu_promotions = 2132018114;
        public static final int menu_slots = 2132018115;
        public static final int menu_support = 2132018116;
        public static final int menu_table_games = 2132018117;
        public static final int my_promotions = 2132018180;
        public static final int nombre = 2132018184;
        public static final int not_enough_email_spinoloco = 2132018185;
        public static final int november = 2132018186;
        public static final int november_s = 2132018187;
        public static final int october = 2132018188;
        public static final int october_s = 2132018189;
        public static final int password_es = 2132018191;
        public static final int password_holder_login_spinoloco = 2132018192;
        public static final int password_minimum_warning_spinoloco = 2132018193;
        public static final int password_noSpaces_warning_spinoloco = 2132018194;
        public static final int password_number_warning_spinoloco = 2132018195;
        public static final int pending_withdrawals = 2132018201;
        public static final int personal_info = 2132018202;
        public static final int phoneNymberIsIncorrect_forgot_spinoloco = 2132018203;
        public static final int phone_code_mx = 2132018205;
        public static final int phone_number_exists_spinoloco = 2132018206;
        public static final int phone_number_mx = 2132018207;
        public static final int phone_reg_spinoloco = 2132018208;
        public static final int privacy_message_es = 2132018209;
        public static final int profile_tab = 2132018210;
        public static final int promo_tab = 2132018212;
        public static final int reg_button_es = 2132018213;
        public static final int reg_warning_first_es = 2132018214;
        public static final int reg_warning_fourth_es = 2132018215;
        public static final int reg_warning_second_es = 2132018216;
        public static final int reg_warning_third_es = 2132018217;
        public static final int regisration = 2132018218;
        public static final int search_tab = 2132018223;
        public static final int seelectfrom = 2132018227;
        public static final int september = 2132018229;
        public static final int september_s = 2132018230;
        public static final int sign_up_spinoloco_button = 2132018233;
        public static final int sport_tab = 2132018234;
        public static final int submit_forgot_spinoloco = 2132018238;
        public static final int terms_br_gc = 2132018239;
        public static final int terms_br_gc_label = 2132018240;
        public static final int terms_spinoloco = 2132018241;
        public static final int terms_spinoloco_label = 2132018242;
        public static final int terms_spinoloco_signIn = 2132018243;
        public static final int transactions_history = 2132018245;
        public static final int username_holder_login_spinoloco = 2132018246;
        public static final int warning_email_exists_spinoloco = 2132018247;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Spinoloco = 2132083315;

        private style() {
        }
    }

    private R() {
    }
}
