/* tlh: ToolHelp's native methods, thin wrappers over the Toolhelp32 calls of the same names. */
#include <jni.h>
#include <stdint.h>
#include <windows.h>
#include <tlhelp32.h>

JNIEXPORT jint JNICALL Java_ToolHelp_CreateToolhelp32Snapshot(JNIEnv *env, jobject self, jint dwFlags, jint th32ProcessID)
{
	return (jint)(intptr_t)CreateToolhelp32Snapshot((DWORD)dwFlags, (DWORD)th32ProcessID);
}

/* Copies the entry's thread count into procEntry32 where the call succeeds. */
static jboolean walk(JNIEnv *env, BOOL (*call)(HANDLE, LPPROCESSENTRY32), jint snapshotHandle, jobject procEntry32)
{
	PROCESSENTRY32 pe;
	jfieldID cntThreads = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, procEntry32), "cntThreads", "I");

	pe.dwSize = sizeof(pe);
	if (!call((HANDLE)(intptr_t)snapshotHandle, &pe))
		return JNI_FALSE;
	(*env)->SetIntField(env, procEntry32, cntThreads, (jint)pe.cntThreads);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_ToolHelp_Process32First(JNIEnv *env, jobject self, jint snapshotHandle, jobject procEntry32)
{
	return walk(env, Process32First, snapshotHandle, procEntry32);
}

JNIEXPORT jboolean JNICALL Java_ToolHelp_Process32Next(JNIEnv *env, jobject self, jint snapshotHandle, jobject procEntry32)
{
	return walk(env, Process32Next, snapshotHandle, procEntry32);
}
