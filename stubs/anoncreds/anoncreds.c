/*
 * Stand-in for the native anoncreds library, which cannot be had here. It exports every function
 * that src/main/java/uniffi/anoncreds/_UniFFILib.kt declares, with the same ABI, and does the data
 * work for real: it reads and writes the objects' JSON, computes each value from its inputs and
 * enforces the checks that the calls declare. It is NOT real cryptography: its keys, signatures
 * and proofs are SHA-256 digests that anyone can forge.
 *
 * Every native object is a cJSON tree and its pointer is the object handle; Issuer and Prover are
 * empty objects and a Nonce is a JSON string holding its decimal value.
 */
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <cjson/cJSON.h>
#include <openssl/bn.h>
#include <openssl/crypto.h>
#include <openssl/rand.h>
#include <openssl/sha.h>

typedef struct { int32_t capacity; int32_t len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

/* Error variants, numbered as FfiConverterTypeAnoncredsError reads them. */
enum { CONVERSION = 1, SOMETHING_WENT_WRONG, CREATE_REQUEST, CREATE_SCHEMA, CREATE_CRED_DEF,
       CREATE_REV_REG_DEF, CREATE_STATUS_LIST, UPDATE_STATUS_LIST, CREATE_OFFER, CREATE_CREDENTIAL,
       PROCESS_CREDENTIAL };

/* ---- buffers: everything inside is big-endian ---- */

typedef struct { uint8_t *d; int32_t len, cap; } W;

static void wput(W *w, const void *p, int32_t n) {
    if (w->len + n > w->cap) {
        w->cap = (w->len + n) * 2 + 16;
        w->d = realloc(w->d, w->cap);
    }
    memcpy(w->d + w->len, p, n);
    w->len += n;
}
static void w8(W *w, int v) { uint8_t b = (uint8_t)v; wput(w, &b, 1); }
static void w32(W *w, uint32_t v) {
    uint8_t b[4] = { v >> 24, v >> 16, v >> 8, v };
    wput(w, b, 4);
}
static void wptr(W *w, cJSON *o) {
    uint64_t v = (uint64_t)(uintptr_t)o;
    w32(w, (uint32_t)(v >> 32));
    w32(w, (uint32_t)v);
}
static void wstr(W *w, const char *s) { w32(w, strlen(s)); wput(w, s, strlen(s)); }
static RustBuffer wdone(W *w) {
    RustBuffer b = { w->cap, w->len, w->d ? w->d : calloc(1, 1) };
    return b;
}

/* Reads a buffer argument, which the callee owns: rfree releases it. */
typedef struct { RustBuffer b; int64_t pos; } R;

static R rd(RustBuffer b) { R r = { b, 0 }; return r; }
static void rfree(R *r) { free(r->b.data); }
static const uint8_t *rtake(R *r, int64_t n) {
    static const uint8_t zero[8];
    if (n < 0 || r->pos + n > r->b.len) { r->pos = r->b.len; return zero; }
    r->pos += n;
    return r->b.data + r->pos - n;
}
static int r8(R *r) { return *rtake(r, 1); }
static uint32_t r32(R *r) {
    const uint8_t *p = rtake(r, 4);
    return (uint32_t)p[0] << 24 | (uint32_t)p[1] << 16 | (uint32_t)p[2] << 8 | p[3];
}
static uint64_t r64(R *r) { uint64_t hi = r32(r); return hi << 32 | r32(r); }
static cJSON *rptr(R *r) { return (cJSON *)(uintptr_t)r64(r); }
static char *rstr(R *r) {
    uint32_t n = r32(r);
    if (n > r->b.len - r->pos) n = r->b.len - r->pos;
    char *s = malloc(n + 1);
    memcpy(s, rtake(r, n), n);
    s[n] = 0;
    return s;
}

/* A top-level string argument: bare UTF-8 bytes. */
static char *take(RustBuffer b) {
    R r = rd(b);
    char *s = malloc(b.len + 1);
    memcpy(s, b.data, b.len);
    s[b.len] = 0;
    rfree(&r);
    return s;
}
static RustBuffer str_ret(const char *s) {
    W w = { 0 };
    wput(&w, s, strlen(s));
    return wdone(&w);
}
static RustBuffer opt_str_ret(const char *s) {
    W w = { 0 };
    w8(&w, s != NULL);
    if (s) wstr(&w, s);
    return wdone(&w);
}

static void fail(RustCallStatus *st, int variant, const char *fmt, ...) {
    char msg[512];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(msg, sizeof msg, fmt, ap);
    va_end(ap);
    W w = { 0 };
    w32(&w, variant);
    wstr(&w, msg);
    st->code = 1;
    st->error_buf = wdone(&w);
}

/* ---- digests and random numbers ---- */

static void hex_sha(const void *data, size_t n, char out[65]) {
    unsigned char md[SHA256_DIGEST_LENGTH];
    SHA256(data, n, md);
    for (int i = 0; i < SHA256_DIGEST_LENGTH; i++) sprintf(out + 2 * i, "%02x", md[i]);
}

/* The parts of a digest, joined with '|'; the first part is always a non-empty label. */
static void part(W *b, const char *p) {
    if (b->len) wput(b, "|", 1);
    wput(b, p, strlen(p));
}
static void hdone(W *b, char out[65]) { hex_sha(b->d, b->len, out); free(b->d); }

/* H(out, part, ..., NULL) */
static void H(char out[65], ...) {
    W b = { 0 };
    va_list ap;
    va_start(ap, out);
    for (const char *p; (p = va_arg(ap, const char *));) part(&b, p);
    va_end(ap);
    hdone(&b, out);
}

static char *rnd(int bits) {
    unsigned char b[32];
    RAND_bytes(b, bits / 8);
    BIGNUM *bn = BN_bin2bn(b, bits / 8, NULL);
    char *d = BN_bn2dec(bn), *s = strdup(d);
    OPENSSL_free(d);
    BN_free(bn);
    return s;
}

/* ---- JSON ---- */

/* Walks a dotted path; a '?' after a segment marks it optional. */
static cJSON *at(cJSON *o, const char *path) {
    char seg[64];
    while (o && *path) {
        size_t n = strcspn(path, ".");
        snprintf(seg, sizeof seg, "%.*s", (int)n, path);
        if (n && seg[n - 1] == '?') seg[n - 1] = 0;
        o = cJSON_IsObject(o) ? cJSON_GetObjectItemCaseSensitive(o, seg) : NULL;
        path += n + (path[n] == '.');
    }
    return o;
}
static const char *gs(cJSON *o, const char *path) {
    cJSON *v = at(o, path);
    return cJSON_IsString(v) ? v->valuestring : "";
}

/*
 * spec: space-separated "path:type", type s string, n number, a array, o object, S string or
 * null, O object or null. A path whose '?' segment is absent is skipped. Puts the first key
 * that is missing or of the wrong type in key and returns 1, or returns 0.
 */
static int invalid(cJSON *j, const char *spec, char key[128]) {
    while (*spec) {
        size_t n = strcspn(spec, ":");
        char t = spec[n + 1];
        snprintf(key, 128, "%.*s", (int)n, spec);
        spec += n + 2 + (spec[n + 2] == ' ');
        cJSON *v = at(j, key);
        char *q = strchr(key, '?');
        if (q) {
            *q = 0;
            if (!at(j, key)) continue;
            memmove(q, q + 1, strlen(q + 1) + 1);
        }
        int ok = (t == 's' && cJSON_IsString(v)) || (t == 'n' && cJSON_IsNumber(v))
            || (t == 'a' && cJSON_IsArray(v)) || (t == 'o' && cJSON_IsObject(v))
            || (t == 'S' && (cJSON_IsString(v) || cJSON_IsNull(v)))
            || (t == 'O' && (cJSON_IsObject(v) || cJSON_IsNull(v)));
        if (!ok) return 1;
    }
    return 0;
}

static cJSON *from_json(RustBuffer b, const char *spec, RustCallStatus *st) {
    char *text = take(b);
    cJSON *j = cJSON_Parse(text);
    char key[128];
    if (!j) fail(st, CONVERSION, "not valid JSON");
    else if (invalid(j, spec, key)) {
        fail(st, CONVERSION, "missing or invalid key %s", key);
        cJSON_Delete(j);
        j = NULL;
    }
    free(text);
    return j;
}
static char *print(cJSON *o) { return o ? cJSON_PrintUnformatted(o) : NULL; }
static RustBuffer json_ret(cJSON *o) {
    char *s = print(o);
    RustBuffer b = str_ret(s);
    cJSON_free(s);
    return b;
}
static RustBuffer opt_json_ret(cJSON *o) {
    char *s = cJSON_IsObject(o) ? print(o) : NULL;
    RustBuffer b = opt_str_ret(s);
    cJSON_free(s);
    return b;
}
static cJSON *obj1(const char *key, const char *value) {
    cJSON *o = cJSON_CreateObject();
    cJSON_AddStringToObject(o, key, value);
    return o;
}
static void put(cJSON *o, const char *key, cJSON *v) {
    if (cJSON_HasObjectItem(o, key)) cJSON_ReplaceItemInObjectCaseSensitive(o, key, v);
    else cJSON_AddItemToObject(o, key, v);
}

/* ---- the objects ---- */

#define OBJECT_FREE(T) \
    void ffi_anoncreds_c9d7_##T##_object_free(cJSON *p, RustCallStatus *st) { cJSON_Delete(p); }
#define FROM_JSON(T, SPEC) \
    cJSON *anoncreds_c9d7_##T##_new(RustBuffer b, RustCallStatus *st) { return from_json(b, SPEC, st); }
#define GETTER(TYPE, T, NAME) TYPE anoncreds_c9d7_##T##_get_##NAME(cJSON *o, RustCallStatus *st)
/* The JSON of the part at PATH; "" is the whole object. */
#define GET_PART(T, NAME, PATH) GETTER(RustBuffer, T, NAME) { return json_ret(at(o, PATH)); }
#define GET_OPT_PART(T, NAME, PATH) GETTER(RustBuffer, T, NAME) { return opt_json_ret(at(o, PATH)); }
#define GET_JSON(T) GET_PART(T, json, "")
#define GET_STR(T, NAME, PATH) GETTER(RustBuffer, T, NAME) { return str_ret(gs(o, PATH)); }
#define GET_OPT_STR(T, NAME, PATH) GETTER(RustBuffer, T, NAME) { \
    cJSON *v = at(o, PATH); \
    return opt_str_ret(cJSON_IsString(v) ? v->valuestring : NULL); }
/* A new Nonce holding the object's nonce. */
#define GET_NONCE(T) GETTER(cJSON *, T, nonce) { return cJSON_CreateString(gs(o, "nonce")); }

OBJECT_FREE(Issuer)
OBJECT_FREE(Prover)
OBJECT_FREE(Nonce)
OBJECT_FREE(LinkSecret)
OBJECT_FREE(CredentialDefinition)
OBJECT_FREE(CredentialDefinitionPrivate)
OBJECT_FREE(CredentialKeyCorrectnessProof)
OBJECT_FREE(CredentialOffer)
OBJECT_FREE(CredentialRequest)
OBJECT_FREE(Credential)
OBJECT_FREE(RevocationRegistryDefinition)
OBJECT_FREE(RevocationRegistryDefinitionPrivate)
OBJECT_FREE(RevocationRegistryDefinitionValue)
OBJECT_FREE(RevocationRegistryDefinitionValuePublicKeys)
OBJECT_FREE(RevocationStatusList)

FROM_JSON(CredentialDefinition,
    "schemaId:s type:s tag:s issuerId:s value.primary.n:s value.primary.r:o value.revocation?.y:s")
FROM_JSON(CredentialDefinitionPrivate, "value.secret:s")
FROM_JSON(CredentialKeyCorrectnessProof, "c:s")
FROM_JSON(CredentialOffer, "schemaId:s credDefId:s keyCorrectnessProof.c:s nonce:s methodName?:s")
FROM_JSON(Credential, "schemaId:s credDefId:s revRegId:S values:o signature.a:s "
    "signatureCorrectnessProof.c:s revReg:O witness:O")
FROM_JSON(RevocationRegistryDefinition, "issuerId:s revocDefType:s tag:s credDefId:s "
    "value.publicKeys.accumKey.z:s value.maxCredNum:n value.tailsLocation:s value.tailsHash:s")
FROM_JSON(RevocationRegistryDefinitionPrivate, "value.gamma:s")
FROM_JSON(RevocationRegistryDefinitionValue, "publicKeys.accumKey.z:s maxCredNum:n tailsLocation:s tailsHash:s")
FROM_JSON(RevocationRegistryDefinitionValuePublicKeys, "accumKey.z:s")
FROM_JSON(RevocationStatusList,
    "revRegDefId:s issuerId:s revocationList:a currentAccumulator:s timestamp?:n")

GET_JSON(LinkSecret)
GET_JSON(CredentialDefinition)
GET_JSON(CredentialDefinitionPrivate)
GET_JSON(CredentialKeyCorrectnessProof)
GET_JSON(CredentialOffer)
GET_JSON(CredentialRequest)
GET_JSON(Credential)
GET_JSON(RevocationRegistryDefinition)
GET_JSON(RevocationRegistryDefinitionPrivate)
GET_JSON(RevocationRegistryDefinitionValue)
GET_JSON(RevocationRegistryDefinitionValuePublicKeys)
GET_JSON(RevocationStatusList)

GET_STR(LinkSecret, big_number, "value")
GET_STR(CredentialDefinition, schema_id, "schemaId")
GET_STR(CredentialDefinition, tag, "tag")
GET_STR(CredentialDefinition, issuer_id, "issuerId")
GET_STR(CredentialOffer, schema_id, "schemaId")
GET_STR(CredentialOffer, cred_def_id, "credDefId")
GET_STR(Credential, schema_id, "schemaId")
GET_STR(Credential, cred_def_id, "credDefId")
GET_STR(RevocationRegistryDefinition, issuer_id, "issuerId")
GET_STR(RevocationRegistryDefinition, tag, "tag")
GET_STR(RevocationRegistryDefinition, cred_def_id, "credDefId")
GET_STR(RevocationRegistryDefinitionValue, tails_hash, "tailsHash")
GET_STR(RevocationRegistryDefinitionValue, tails_location, "tailsLocation")
GET_OPT_STR(CredentialOffer, method_name, "methodName")
GET_OPT_STR(Credential, rev_reg_id, "revRegId")
GET_PART(CredentialOffer, key_correctness_proof, "keyCorrectnessProof")
GET_PART(CredentialRequest, blinded_credential_secrets_json, "blindedMs")
GET_PART(CredentialRequest, blinded_credential_secrets_correctness_proof_json, "blindedMsCorrectnessProof")
GET_PART(Credential, signature_json, "signature")
GET_PART(Credential, signature_correctness_proof_json, "signatureCorrectnessProof")
GET_OPT_PART(Credential, rev_reg_json, "revReg")
GET_OPT_PART(Credential, witness_json, "witness")
GET_NONCE(CredentialOffer)
GET_NONCE(CredentialRequest)

cJSON *anoncreds_c9d7_Issuer_new(RustCallStatus *st) { return cJSON_CreateObject(); }
cJSON *anoncreds_c9d7_Prover_new(RustCallStatus *st) { return cJSON_CreateObject(); }

cJSON *anoncreds_c9d7_Nonce_new(RustCallStatus *st) {
    char *v = rnd(80);
    cJSON *n = cJSON_CreateString(v);
    free(v);
    return n;
}

cJSON *anoncreds_c9d7_LinkSecret_new(RustCallStatus *st) {
    char *v = rnd(256);
    cJSON *o = obj1("value", v);
    free(v);
    return o;
}
cJSON *anoncreds_c9d7_Prover_create_link_secret(cJSON *self, RustCallStatus *st) {
    return anoncreds_c9d7_LinkSecret_new(st);
}
cJSON *anoncreds_c9d7_LinkSecret_new_from_json(RustBuffer b, RustCallStatus *st) {
    return from_json(b, "value:s", st);
}

RustBuffer anoncreds_c9d7_CredentialDefinition_get_signature_type(cJSON *o, RustCallStatus *st) {
    W w = { 0 };
    w32(&w, 1); /* CL */
    return wdone(&w);
}

/* A map of attribute name to the AttributeValues record (raw, encoded). */
RustBuffer anoncreds_c9d7_Credential_get_values(cJSON *o, RustCallStatus *st) {
    cJSON *values = at(o, "values"), *v;
    W w = { 0 };
    w32(&w, cJSON_GetArraySize(values));
    cJSON_ArrayForEach(v, values) {
        wstr(&w, v->string);
        wstr(&w, gs(v, "raw"));
        wstr(&w, gs(v, "encoded"));
    }
    return wdone(&w);
}
cJSON *anoncreds_c9d7_RevocationRegistryDefinition_get_value(cJSON *o, RustCallStatus *st) {
    return cJSON_Duplicate(at(o, "value"), 1);
}
int32_t anoncreds_c9d7_RevocationRegistryDefinitionValue_get_max_cred_num(cJSON *o, RustCallStatus *st) {
    return (int32_t)(uint32_t)cJSON_GetNumberValue(at(o, "maxCredNum"));
}

/* ---- Issuer ---- */

static cJSON *rstrs(R *r) {
    cJSON *a = cJSON_CreateArray();
    for (uint32_t k = r32(r), i = 0; i < k && r->pos < r->b.len; i++) {
        char *s = rstr(r);
        cJSON_AddItemToArray(a, cJSON_CreateString(s));
        free(s);
    }
    return a;
}

RustBuffer anoncreds_c9d7_Issuer_create_schema(cJSON *self, RustBuffer name, RustBuffer version,
        RustBuffer issuerId, RustBuffer attrNames, RustCallStatus *st) {
    char *n = take(name), *v = take(version), *iid = take(issuerId);
    R r = rd(attrNames);
    cJSON *attrs = rstrs(&r), *a, *b;
    rfree(&r);
    RustBuffer out = { 0 };
    const char *twice = NULL;
    cJSON_ArrayForEach(a, attrs) for (b = a->next; b; b = b->next)
        if (!twice && !strcmp(a->valuestring, b->valuestring)) twice = a->valuestring;
    if (!cJSON_GetArraySize(attrs)) fail(st, CREATE_SCHEMA, "a schema needs at least one attribute");
    else if (twice) fail(st, CREATE_SCHEMA, "attribute %s is named twice", twice);
    else {
        W w = { 0 };
        wstr(&w, n);
        wstr(&w, v);
        wstr(&w, iid);
        w32(&w, cJSON_GetArraySize(attrs));
        cJSON_ArrayForEach(a, attrs) wstr(&w, a->valuestring);
        out = wdone(&w);
    }
    cJSON_Delete(attrs);
    free(n);
    free(v);
    free(iid);
    return out;
}

/* The key correctness proof of a definition: H("kcp", n, attr1, ..., attrK). */
static void kcp(cJSON *credDef, char out[65]) {
    W b = { 0 };
    cJSON *attr;
    part(&b, "kcp");
    part(&b, gs(credDef, "value.primary.n"));
    cJSON_ArrayForEach(attr, at(credDef, "value.primary.r")) part(&b, attr->string);
    hdone(&b, out);
}

RustBuffer anoncreds_c9d7_Issuer_create_credential_definition(cJSON *self, RustBuffer schemaId,
        RustBuffer schema, RustBuffer issuerId, RustBuffer tag, RustBuffer signatureType,
        RustBuffer config, RustCallStatus *st) {
    char *sid = take(schemaId), *iid = take(issuerId), *tg = take(tag);
    R r = rd(schema);
    for (int i = 0; i < 3; i++) free(rstr(&r));
    cJSON *attrs = rstrs(&r), *a;
    rfree(&r);
    free(signatureType.data);
    r = rd(config);
    int supportRevocation = r8(&r);
    rfree(&r);
    RustBuffer out = { 0 };
    if (!cJSON_GetArraySize(attrs)) fail(st, CREATE_CRED_DEF, "the schema has no attributes");
    else {
        char *secret = rnd(256), h[65];
        cJSON *def = cJSON_CreateObject(), *value, *primary, *rs;
        cJSON_AddStringToObject(def, "schemaId", sid);
        cJSON_AddStringToObject(def, "type", "CL");
        cJSON_AddStringToObject(def, "tag", tg);
        cJSON_AddStringToObject(def, "issuerId", iid);
        value = cJSON_AddObjectToObject(def, "value");
        primary = cJSON_AddObjectToObject(value, "primary");
        H(h, "n", secret, NULL);
        cJSON_AddStringToObject(primary, "n", h);
        rs = cJSON_AddObjectToObject(primary, "r");
        cJSON_ArrayForEach(a, attrs) {
            H(h, "r", secret, a->valuestring, NULL);
            cJSON_AddStringToObject(rs, a->valuestring, h);
        }
        if (supportRevocation) {
            H(h, "y", secret, NULL);
            cJSON_AddItemToObject(value, "revocation", obj1("y", h));
        }
        cJSON *priv = cJSON_CreateObject();
        cJSON_AddItemToObject(priv, "value", obj1("secret", secret));
        kcp(def, h);
        W w = { 0 };
        wptr(&w, def);
        wptr(&w, priv);
        wptr(&w, obj1("c", h));
        out = wdone(&w);
        free(secret);
    }
    cJSON_Delete(attrs);
    free(sid);
    free(iid);
    free(tg);
    return out;
}

cJSON *anoncreds_c9d7_Issuer_create_credential_offer(cJSON *self, RustBuffer schemaId,
        RustBuffer credDefId, cJSON *proof, RustCallStatus *st) {
    char *sid = take(schemaId), *cid = take(credDefId);
    cJSON *offer = NULL;
    if (!*sid || !*cid) fail(st, CREATE_OFFER, "schemaId and credDefId must not be empty");
    else {
        char *nonce = rnd(80);
        offer = cJSON_CreateObject();
        cJSON_AddStringToObject(offer, "schemaId", sid);
        cJSON_AddStringToObject(offer, "credDefId", cid);
        cJSON_AddItemToObject(offer, "keyCorrectnessProof", cJSON_Duplicate(proof, 1));
        cJSON_AddStringToObject(offer, "nonce", nonce);
        free(nonce);
    }
    free(sid);
    free(cid);
    return offer;
}

/* The signature: H("a", n, u, encoded1, ..., encodedK) over the credential's values. */
static void sig_a(const char *n, const char *u, cJSON *values, char out[65]) {
    W b = { 0 };
    cJSON *v;
    part(&b, "a");
    part(&b, n);
    part(&b, u);
    cJSON_ArrayForEach(v, values) part(&b, gs(v, "encoded"));
    hdone(&b, out);
}

cJSON *anoncreds_c9d7_Issuer_create_credential(cJSON *self, cJSON *credDef, cJSON *credDefPrivate,
        cJSON *offer, cJSON *request, RustBuffer credValues, RustBuffer revRegId,
        RustBuffer revStatusList, RustBuffer revocationConfig, RustCallStatus *st) {
    cJSON *values = cJSON_CreateObject(), *rs = at(credDef, "value.primary.r"), *attr = rs ? rs->child : NULL;
    R r = rd(credValues);
    uint32_t count = r32(&r);
    for (uint32_t i = 0; i < count && r.pos < r.b.len; i++) {
        char *raw = rstr(&r), *encoded = rstr(&r);
        cJSON *v = obj1("raw", raw);
        cJSON_AddStringToObject(v, "encoded", encoded);
        cJSON_AddItemToObject(values, attr ? attr->string : "", v);
        attr = attr ? attr->next : NULL;
        free(raw);
        free(encoded);
    }
    rfree(&r);
    r = rd(revRegId);
    char *regId = r8(&r) ? rstr(&r) : NULL;
    rfree(&r);
    r = rd(revStatusList);
    cJSON *list = r8(&r) ? rptr(&r) : NULL;
    rfree(&r);
    r = rd(revocationConfig);
    int revocable = r8(&r);
    rptr(&r);
    rptr(&r);
    uint32_t idx = r32(&r);
    rfree(&r);

    const char *u = gs(request, "blindedMs.u");
    char h[65], blind[65], a[65];
    H(h, "n", gs(credDefPrivate, "value.secret"), NULL);
    H(blind, "blind", u, gs(offer, "nonce"), NULL);
    int attrs = cJSON_GetArraySize(rs);
    cJSON *cred = NULL;
    if (strcmp(h, gs(credDef, "value.primary.n")))
        fail(st, CREATE_CREDENTIAL, "the private part does not belong to the credential definition");
    else if (strcmp(gs(request, "credDefId"), gs(offer, "credDefId")))
        fail(st, CREATE_CREDENTIAL, "the request is for another credential definition than the offer");
    else if (strcmp(blind, gs(request, "blindedMsCorrectnessProof.c")))
        fail(st, CREATE_CREDENTIAL, "the request does not answer the offer's nonce");
    else if ((int)count != attrs)
        fail(st, CREATE_CREDENTIAL, "%u values given for %d attributes", count, attrs);
    else if (revocable && (!regId || !list))
        fail(st, CREATE_CREDENTIAL, "a revocation config needs a revocation registry id and a status list");
    else if (revocable && idx >= (uint32_t)cJSON_GetArraySize(at(list, "revocationList")))
        fail(st, CREATE_CREDENTIAL, "registry index %u is not below the list's length", idx);
    else {
        sig_a(gs(credDef, "value.primary.n"), u, values, a);
        cred = cJSON_CreateObject();
        cJSON_AddStringToObject(cred, "schemaId", gs(offer, "schemaId"));
        cJSON_AddStringToObject(cred, "credDefId", gs(offer, "credDefId"));
        cJSON_AddItemToObject(cred, "revRegId", revocable ? cJSON_CreateString(regId) : cJSON_CreateNull());
        cJSON_AddItemToObject(cred, "values", values);
        values = NULL;
        cJSON *sig = cJSON_AddObjectToObject(cred, "signature");
        cJSON_AddStringToObject(sig, "a", a);
        if (revocable) cJSON_AddNumberToObject(sig, "i", idx);
        H(h, "sig", a, gs(request, "nonce"), NULL);
        cJSON_AddItemToObject(cred, "signatureCorrectnessProof", obj1("c", h));
        if (revocable) {
            const char *accum = gs(list, "currentAccumulator");
            char idxs[16];
            snprintf(idxs, sizeof idxs, "%u", idx);
            H(h, "omega", accum, idxs, NULL);
            cJSON_AddItemToObject(cred, "revReg", obj1("accum", accum));
            cJSON_AddItemToObject(cred, "witness", obj1("omega", h));
        } else {
            cJSON_AddNullToObject(cred, "revReg");
            cJSON_AddNullToObject(cred, "witness");
        }
    }
    cJSON_Delete(values);
    free(regId);
    return cred;
}

RustBuffer anoncreds_c9d7_Issuer_create_revocation_registry_def(cJSON *self, cJSON *credDef,
        RustBuffer credDefId, RustBuffer issuerId, RustBuffer tag, RustBuffer revRegType,
        int32_t maxCredNum, RustCallStatus *st) {
    char *cid = take(credDefId), *iid = take(issuerId), *tg = take(tag);
    free(revRegType.data);
    uint32_t max = (uint32_t)maxCredNum;
    RustBuffer out = { 0 };
    if (!at(credDef, "value.revocation")) fail(st, CREATE_REV_REG_DEF, "the credential definition does not support revocation");
    else if (!max) fail(st, CREATE_REV_REG_DEF, "maxCredNum must be above 0");
    else {
        char *gamma = rnd(256), h[65], hash[65], idx[16], path[4096];
        W tails = { 0 };
        for (uint32_t i = 0; i < max; i++) {
            snprintf(idx, sizeof idx, "%u", i);
            H(h, "tail", gamma, idx, NULL);
            h[64] = '\n';
            wput(&tails, h, 65);
        }
        hex_sha(tails.d, tails.len, hash);
        const char *dir = getenv("TMPDIR");
        snprintf(path, sizeof path, "%s/%s", dir && *dir ? dir : "/tmp", hash);
        FILE *f = fopen(path, "wb");
        if (!f || fwrite(tails.d, 1, tails.len, f) != (size_t)tails.len || fflush(f)) {
            fail(st, CREATE_REV_REG_DEF, "cannot write the tails file %s", path);
        } else {
            cJSON *def = cJSON_CreateObject(), *value;
            cJSON_AddStringToObject(def, "issuerId", iid);
            cJSON_AddStringToObject(def, "revocDefType", "CL_ACCUM");
            cJSON_AddStringToObject(def, "tag", tg);
            cJSON_AddStringToObject(def, "credDefId", cid);
            value = cJSON_AddObjectToObject(def, "value");
            H(h, "z", gamma, NULL);
            cJSON_AddItemToObject(cJSON_AddObjectToObject(value, "publicKeys"), "accumKey", obj1("z", h));
            cJSON_AddNumberToObject(value, "maxCredNum", max);
            cJSON_AddStringToObject(value, "tailsLocation", path);
            cJSON_AddStringToObject(value, "tailsHash", hash);
            cJSON *priv = cJSON_CreateObject();
            cJSON_AddItemToObject(priv, "value", obj1("gamma", gamma));
            W w = { 0 };
            wptr(&w, def);
            wptr(&w, priv);
            out = wdone(&w);
        }
        if (f) fclose(f);
        free(tails.d);
        free(gamma);
    }
    free(cid);
    free(iid);
    free(tg);
    return out;
}

/* currentAccumulator = H("accum", revRegDefId, the entries as one string of digits) */
static void set_accumulator(cJSON *list) {
    cJSON *entries = at(list, "revocationList"), *e;
    char *digits = calloc(cJSON_GetArraySize(entries) + 1, 1), h[65];
    int i = 0;
    cJSON_ArrayForEach(e, entries) digits[i++] = cJSON_GetNumberValue(e) ? '1' : '0';
    H(h, "accum", gs(list, "revRegDefId"), digits, NULL);
    put(list, "currentAccumulator", cJSON_CreateString(h));
    free(digits);
}
static void set_timestamp(cJSON *list, R *r) {
    if (r8(r)) put(list, "timestamp", cJSON_CreateNumber((double)r64(r)));
}

cJSON *anoncreds_c9d7_Issuer_create_revocation_status_list(cJSON *self, RustBuffer revRegDefId,
        cJSON *revRegDef, RustBuffer issuerId, RustBuffer timestamp, int8_t issuanceByDefault,
        RustCallStatus *st) {
    char *rid = take(revRegDefId), *iid = take(issuerId);
    R ts = rd(timestamp);
    cJSON *list = NULL;
    if (strcmp(iid, gs(revRegDef, "issuerId"))) {
        fail(st, CREATE_STATUS_LIST, "issuer %s does not own the revocation registry definition", iid);
    } else {
        uint32_t max = (uint32_t)cJSON_GetNumberValue(at(revRegDef, "value.maxCredNum"));
        list = cJSON_CreateObject();
        cJSON_AddStringToObject(list, "revRegDefId", rid);
        cJSON_AddStringToObject(list, "issuerId", iid);
        cJSON *entries = cJSON_AddArrayToObject(list, "revocationList");
        for (uint32_t i = 0; i < max; i++) cJSON_AddItemToArray(entries, cJSON_CreateNumber(issuanceByDefault ? 0 : 1));
        set_accumulator(list);
        set_timestamp(list, &ts);
    }
    rfree(&ts);
    free(rid);
    free(iid);
    return list;
}

/* Sets each index of the optional sequence in r to value; 0 when an index is out of range. */
static int mark(RustBuffer indexes, cJSON *entries, int value, RustCallStatus *st) {
    R r = rd(indexes);
    int ok = 1;
    if (r8(&r)) {
        for (uint32_t k = r32(&r), i = 0; ok && i < k; i++) {
            uint32_t idx = r32(&r);
            ok = idx < (uint32_t)cJSON_GetArraySize(entries);
            if (ok) cJSON_ReplaceItemInArray(entries, idx, cJSON_CreateNumber(value));
            else if (!st->code) fail(st, UPDATE_STATUS_LIST, "index %u is not below the list's length %d", idx,
                      cJSON_GetArraySize(entries));
        }
    }
    rfree(&r);
    return ok;
}

cJSON *anoncreds_c9d7_Issuer_update_revocation_status_list(cJSON *self, RustBuffer timestamp,
        RustBuffer issued, RustBuffer revoked, cJSON *revRegDef, cJSON *currentList, RustCallStatus *st) {
    cJSON *list = cJSON_Duplicate(currentList, 1), *entries = at(list, "revocationList");
    R ts = rd(timestamp);
    if (mark(issued, entries, 0, st) & mark(revoked, entries, 1, st)) {
        set_accumulator(list);
        set_timestamp(list, &ts);
    } else {
        cJSON_Delete(list);
        list = NULL;
    }
    rfree(&ts);
    return list;
}

cJSON *anoncreds_c9d7_Issuer_update_revocation_status_list_timestamp_only(cJSON *self, int64_t timestamp,
        cJSON *currentList, RustCallStatus *st) {
    cJSON *list = cJSON_Duplicate(currentList, 1);
    put(list, "timestamp", cJSON_CreateNumber((double)(uint64_t)timestamp));
    return list;
}

/* ---- Prover ---- */

RustBuffer anoncreds_c9d7_Prover_create_credential_request(cJSON *self, RustBuffer entropy,
        RustBuffer proverDid, cJSON *credDef, cJSON *linkSecret, RustBuffer linkSecretId,
        cJSON *credentialOffer, RustCallStatus *st) {
    R r = rd(entropy);
    char *ent = r8(&r) ? rstr(&r) : NULL;
    rfree(&r);
    r = rd(proverDid);
    char *did = r8(&r) ? rstr(&r) : NULL;
    rfree(&r);
    char *lsid = take(linkSecretId), h[65];
    RustBuffer out = { 0 };
    kcp(credDef, h);
    if (!ent == !did) fail(st, CREATE_REQUEST, "give exactly one of entropy and proverDid");
    else if (strcmp(h, gs(credentialOffer, "keyCorrectnessProof.c")))
        fail(st, CREATE_REQUEST, "the offer's key correctness proof does not match the credential definition");
    else {
        char *vPrime = rnd(256), *nonce = rnd(80), u[65];
        H(u, "u", gs(linkSecret, "value"), vPrime, NULL);
        H(h, "blind", u, gs(credentialOffer, "nonce"), NULL);
        cJSON *req = cJSON_CreateObject();
        cJSON_AddStringToObject(req, ent ? "entropy" : "proverDid", ent ? ent : did);
        cJSON_AddStringToObject(req, "credDefId", gs(credentialOffer, "credDefId"));
        cJSON_AddItemToObject(req, "blindedMs", obj1("u", u));
        cJSON_AddItemToObject(req, "blindedMsCorrectnessProof", obj1("c", h));
        cJSON_AddStringToObject(req, "nonce", nonce);
        cJSON *blinding = obj1("vPrime", vPrime);
        char *blindingJson = print(blinding);
        W w = { 0 };
        wptr(&w, req);
        wstr(&w, blindingJson);
        wptr(&w, cJSON_CreateString(nonce));
        wstr(&w, lsid);
        out = wdone(&w);
        cJSON_free(blindingJson);
        cJSON_Delete(blinding);
        free(vPrime);
        free(nonce);
    }
    free(ent);
    free(did);
    free(lsid);
    return out;
}

void anoncreds_c9d7_Prover_process_credential(cJSON *self, cJSON *credential, RustBuffer credRequestMetadata,
        cJSON *linkSecret, cJSON *credDef, RustBuffer revRegDef, RustCallStatus *st) {
    R r = rd(credRequestMetadata);
    char *blindingJson = rstr(&r);
    cJSON *nonce = rptr(&r);
    free(rstr(&r));
    rfree(&r);
    r = rd(revRegDef);
    int hasRevRegDef = r8(&r);
    rfree(&r);
    cJSON *blinding = cJSON_Parse(blindingJson), *vPrime = at(blinding, "vPrime");
    char u[65], a[65], h[65];
    if (!cJSON_IsString(vPrime)) {
        fail(st, CONVERSION, "linkSecretBlindingData is not JSON holding vPrime");
    } else {
        H(u, "u", gs(linkSecret, "value"), vPrime->valuestring, NULL);
        sig_a(gs(credDef, "value.primary.n"), u, at(credential, "values"), a);
        H(h, "sig", a, cJSON_GetStringValue(nonce), NULL);
        if (strcmp(a, gs(credential, "signature.a")))
            fail(st, PROCESS_CREDENTIAL, "the signature does not match the link secret, definition or values");
        else if (strcmp(h, gs(credential, "signatureCorrectnessProof.c")))
            fail(st, PROCESS_CREDENTIAL, "the signature correctness proof does not match the request's nonce");
        else if (cJSON_IsObject(at(credential, "revReg")) && !hasRevRegDef)
            fail(st, PROCESS_CREDENTIAL, "a revocable credential needs its revocation registry definition");
        else {
            H(h, "v", a, vPrime->valuestring, NULL);
            put(at(credential, "signature"), "v", cJSON_CreateString(h));
        }
    }
    cJSON_Delete(blinding);
    free(blindingJson);
}

/* ---- buffers owned by this library ---- */

RustBuffer ffi_anoncreds_c9d7_rustbuffer_alloc(int32_t size, RustCallStatus *st) {
    RustBuffer b = { size, size, calloc(size > 0 ? size : 1, 1) };
    return b;
}
RustBuffer ffi_anoncreds_c9d7_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *st) {
    RustBuffer b = ffi_anoncreds_c9d7_rustbuffer_alloc(bytes.len, st);
    if (bytes.len > 0) memcpy(b.data, bytes.data, bytes.len);
    return b;
}
void ffi_anoncreds_c9d7_rustbuffer_free(RustBuffer buf, RustCallStatus *st) { free(buf.data); }
RustBuffer ffi_anoncreds_c9d7_rustbuffer_reserve(RustBuffer buf, int32_t additional, RustCallStatus *st) {
    buf.capacity += additional;
    buf.data = realloc(buf.data, buf.capacity > 0 ? buf.capacity : 1);
    return buf;
}
