package com.jalrafen.coffee_automatization;

import com.jalrafen.Finals;

/**
 * Константы проекта.
 */
public class Constants {

    /**
     * URL для регистрации устройства в сервисе.
     */
    public final static String REGISTER_DEVICE_URL = Finals.BASE_URL + "/api/register_device";

    /**
     * All URLs below are built once, when this class loads. Placeholders are filled with
     * String.format, which inserts arguments verbatim, so callers must encode query values such as
     * addresses or streets themselves. MENU_URL already carries a query, so any extra parameter
     * joins it with '&'. ADDRESS_BY_LOCATION_URL takes longitude before latitude, and
     * WALLET_BALANCE_URL takes the client id before the phone.
     */
    public final static String PAYMENT_TYPES_URL = Finals.BASE_URL + "/api/payment/payment_types";

    /**
     * URL для отправки заказа
     */
    public final static String ORDER_URL = Finals.BASE_URL + "/api/order";

    /**
     * URL документа «О приложении».
     */
    public final static String ABOUT_URL = Finals.BASE_URL + "/docs/about.html";

    /**
     * URL для получения списка заведений с параметром.
     */
    public final static String VENUES_WITH_COORDINATES_URL = Finals.BASE_URL + "/api/venues?ll=%s,%s";

    /**
     * URL для получения списка заведений.
     */
    public final static String VENUES_URL = Finals.BASE_URL + "/api/venues";

    /**
     * URL для получения полного списка категорий.
     */
    public final static String MENU_URL = Finals.BASE_URL + "/api/menu?request_subscription=true";

    /**
     * URL для получения категории по идентификатору.
     */
    public final static String CATEGORY_URL = Finals.BASE_URL + "/api/category?category_id=%s";

    /**
     * URL для получения списка акций и новостей.
     */
    public final static String PROMO_URL = Finals.BASE_URL + "/api/news";

    /**
     * URL для получения истории заказов.
     */
    public final static String ORDERS_HISTORY_URL = Finals.BASE_URL + "/api/history?client_id=%s";

    /**
     * URL для получения данных клиента.
     */
    public final static String CLIENT_URL = Finals.BASE_URL + "/api/client";

    /**
     * URL для получения баланса кошелька.
     */
    public final static String WALLET_BALANCE_URL = Finals.BASE_URL + "/api/wallet/balance?client_id=%s&phone=%s";

    /**
     * URL документа с условиями оплаты.
     */
    public final static String PAYMENT_RULES_URL = Finals.BASE_URL + "/docs/payment_rules.html";

    /**
     * URL документа с условиями лицензии.
     */
    public final static String LICENCE_AGREEMENT_URL = Finals.BASE_URL + "/docs/licence_agreement.html";

    /**
     * URL для проверки заказа.
     */
    public  final static String ORDER_CHECK_URL = Finals.BASE_URL + "/api/check_order";

    /**
     * URL для подтверждения заказа: подтверждаем что оплата выполнена успешно.
     */
    public final static String CONFIRM_ORDER_URL = Finals.BASE_URL + "/api/set_order_success";

    public final static String REGISTER_URL = Finals.BASE_URL + "/api/register";

    public final static String RETURN_URL = Finals.BASE_URL + "/api/return";

    public final static String GIFTS_URL = Finals.BASE_URL + "/api/promo/gift/items";

    public final static String APP_CONFIG_URL = Finals.BASE_URL + "/api/app/config";

    public final static String CITIES_URL = Finals.BASE_URL + "/api/proxy/unified_app/cities";

    public final static String ALL_VENUES_URL = Finals.BASE_URL + "/api/proxy/unified_app/venues";

    public final static String UNIFIED_MENU_URL = Finals.BASE_URL + "/api/proxy/unified_app/menu";

    /**
     * One format argument, the product id.
     */
    public final static String UNIFIED_VENUES_PRODUCTS_URL = Finals.BASE_URL + "/api/proxy/unified_app/product?product_id=%s";

    public final static String ABOUT_COMPANY_URL = Finals.BASE_URL + "/api/company/info";

    public final static String COMPANY_MODULES_URL = Finals.BASE_URL + "/api/company/modules";

    /**
     * Format arguments go in order: city first, then street.
     */
    public final static String AUTO_COMPLETE_URL = Finals.BASE_URL + "/api/address/by_street?city=%s&street=%s";

    public final static String REQUEST_REGISTER = Finals.BASE_URL + "/api/payment/register";

    public final static String REQUEST_STATUS = Finals.BASE_URL + "/api/payment/status";

    public final static String REQUEST_REVERSE = Finals.BASE_URL + "/api/payment/reverse";

    public final static String REQUEST_UNBIND = Finals.BASE_URL + "/api/payment/unbind";

    /**
     * URL для получения списка промо кампаний лояльности.
     */
    public final static String PROMOS_URL = Finals.BASE_URL + "/api/promo/list";

    /**
     * URL для получения списка остатков на блюда и ингредиенты.
     */
    public final static String REMAINDERS_URL = Finals.BASE_URL + "/api/remainders?item_id=%s";

    /**
     * URL получить информацию об акции друзьям по ссылке
     */
    public final static String SHARE_INFO = Finals.BASE_URL + "/api/shared/invitation/info";

    /**
     * URL получить ссылку на акцию друзьям
     */
    public final static String SHARE_GET_URL = Finals.BASE_URL + "/api/shared/invitation/get_url";

    /**
     * URL для отправки отзыва.
     */
    public final static String REVIEW_URL = Finals.BASE_URL + "/api/review";

    /**
     * URL для получения истории операций по лояльности пользователя.
     */
    public final static String LOYALTY_HISTORY_URL = Finals.BASE_URL + "/api/promo/loyalty/user_history?client_id=%s";

    /**
     * URL для получения упрощённой версии стоп листа.
     */
    public final static String STOP_LIST_LITE_URL = Finals.BASE_URL + "/api/stop_list_light?venue_id=%s";

    /**
     * URL для валидации кода авторизации.
     */
    public final static String REQUEST_CODE_VALIDATION = Finals.BASE_URL + "/api/validate_auth_code";

    /**
     * URL программы лояльности Elephant.
     */
    public final static String ELEPHANT_LOYALTY_URL = Finals.BASE_URL + "/api/promo/elephant";

    /**
     * URL получить информацию о пользователе.
     */
    public static final String PLATIUS_STATUS_URL = Finals.BASE_URL + "/api/platius/status";

    /**
     * URL проверить код из смс.
     */
    public static final String PLATIUS_CHECK_SMS_URL = Finals.BASE_URL + "/api/platius/check_sms";

    /**
     * URL отправить смс
     */
    public static final String PLATIUS_SEND_SMS_URL = Finals.BASE_URL + "/api/platius/send_sms";

    /**
     * URL активировать промо
     */
    public static final String PLATIUS_ACTIVATE_PROMO_URL = Finals.BASE_URL + "/api/platius/activate_promo";

    /**
     * URL деавторизовать
     */
    public static final String PLATIUS_LOGOUT_URL = Finals.BASE_URL + "/api/platius/logout";

    /**
     * URL для добавления гео-пуша.
     */
    public final static String GEO_PUSH_ADD_URL = Finals.BASE_URL + "/api/geo_push/add";

    /**
     * URL для входа в демо-аккаунт.
     */
    public final static String LOGIN_URL = Finals.BASE_URL + "/api/demo/login";

    /**
     * URL для активации промокода.
     */
    public final static String PROMO_CODE_ACTIVATION = Finals.BASE_URL + "/api/promo_code/enter";

    /**
     * URL для привязки PayPal.
     */
    public final static String BIND_PAYPAL_URL = Finals.BASE_URL + "/api/payment/paypal/bind";

    /**
     * URL удалить привязанный PayPal.
     */
    public final static String UNBIND_PAYPAL_URL = Finals.BASE_URL + "/api/payment/paypal/unbind";

    /**
     * URL получить Политику конфиденциальности PayPal.
     */
    public final static String PAYPAL_PRIVACY_POLICY = Finals.BASE_URL + "/docs/paypal_privacy_policy.html";

    /**
     * URL получить Лицензионное соглашение (публичная оферта) PayPal.
     */
    public final static String PAYPAL_USER_AGREEMENT = Finals.BASE_URL + "/docs/paypal_user_agreement.html";

    /**
     * URL для привязки карты Stripe.
     */
    public final static String BIND_STRIPE_URL = Finals.BASE_URL + "/api/payment/stripe/bind";

    /**
     * URL для удаления привязки карты Stripe.
     */
    public final static String UNBIND_STRIPE_URL = Finals.BASE_URL + "/api/payment/stripe/unbind";

    /**
     * URL для получения прокси компаний.
     */
    public final static String PROXY_URL = Finals.BASE_URL + "/api/proxy/unified_app/companies";

    /**
     * URL для получения истории промокодов.
     */
    public final static String PROMO_CODES_URL = Finals.BASE_URL + "/api/promo_code/history?client_id=%s";

    /**
     * URL получения списка подарков для друзей
     */
    public static final String SHARED_ITEMS_URL = Finals.BASE_URL + "/api/shared/gift/items";

    /**
     * URL получить ссылку с подарком
     */
    public static final String SEND_GIFT_URL = Finals.BASE_URL + "/api/shared/gift/get_url";

    /**
     * URL покупка абонемента.
     */
    public final static String ABONEMENT_BUY_URL = Finals.BASE_URL + "/api/subscription/buy";

    /**
     * URL получить информацию о купленном абонементе.
     */
    public final static String ABONEMENT_INFO_URL = Finals.BASE_URL + "/api/subscription/info";

    /**
     * URL получить информацию о тарифах.
     */
    public final static String ABONEMENT_TARIFFS_URL = Finals.BASE_URL + "/api/subscription/tariffs";

    /**
     * URL для получения адреса по координатам.
     */
    public final static String ADDRESS_BY_LOCATION_URL = Finals.BASE_URL + "/api/address/by_coordinates?lon=%s&lat=%s";

    /**
     * URL для получения начальных координат для населённого пункта.
     */
    public final static String CITY_CENTER_LOCATION_URL = Finals.BASE_URL + "/api/address/initial_coordinates?locality=%s";

    /**
     * URL для проверки введенного адреса.
     */
    public final static String ADDRESS_VALIDATE_URL = Finals.BASE_URL + "/api/address/validate?address=%s";

    /**
     * URL отправки репортов об ошибках
     */
    public final static String ERROR_REPORT_URL = Finals.BASE_URL + "/api/error_report";

    /**
     * URL для верификации телефона клиента.
     */
    public final static String PHONE_VERIFICATION_URL = Finals.BASE_URL + "/api/client/phone_verification";

    /**
     * URL для подтверждения клиента по телефонному коду.
     */
    public final static String PHONE_CONFIRMATION_URL = Finals.BASE_URL + "/api/client/phone_confirmation";

    public final static String IIKO_CARD_PHONE_VERIFICATION_URL = Finals.BASE_URL + "/api/iiko_card/phone_verification";

    public final static String IIKO_CARD_PHONE_CONFIRMATION_URL = Finals.BASE_URL + "/api/iiko_card/phone_confirmation";

    public final static String IIKO_CARD_CHECKIN_URL = Finals.BASE_URL + "/api/iiko_card/checkin";

    public final static String IIKO_CARD_UPDATE_ORDER = Finals.BASE_URL + "/api/iiko_card/update_order";

    public final static String IIKO_CARD_SETTINGS_URL = Finals.BASE_URL + "/api/iiko_card/settings";

    public static final String IIKO_CARD_ORG_INFO_URL = Finals.BASE_URL + "/api/iiko_card/org_info";

    /**
     * Matches exactly four ASCII digits, '#', and four more digits; "1234#5678" matches,
     * "1234#567" and " 1234#5678" do not.
     */
    public final static String REG_EXP_PROMOCODE = "^[0-9]{4}#[0-9]{4}$";

    /**
     * Exactly four ASCII digits: "0042" matches, "42" and "12345" do not.
     */
    public final static String REG_EXP_SMS_PIN = "^[0-9]{4}$";

    /**
     * The country calling code is stored without a leading '+'.
     */
    public final static String CODE_PHONE_NUMBER_RU = "7";

    /**
     * Has eleven '0' positions, one before the parentheses and ten after. That count equals the
     * one-digit code above plus a ten-digit number.
     */
    public final static String MASK_PHONE_NUMBER_RU = "0(000)000-00-00";

    public final static String GEOFENCE_TAG = "viver-geofence";
}
